package app.model

interface LocalizedTexts {

    val appName: String

    /**
     * Text getters return nullable strings, so callers must handle a missing text for any
     * languageId.
     */
    fun getTitleText(languageId: String): String?

    fun getButtonText(languageId: String): String?

    fun getMatchText(languageId: String, matchId: Int): String?

    fun getLabelText(languageId: String): String?

    fun getHintText(languageId: String): String?

    fun getWarningText(languageId: String): String?

    fun getErrorText(languageId: String): String?

    fun getSuccessText(languageId: String): String?

    fun getInfoText(languageId: String): String?

    fun getDescriptionText(languageId: String): String?

    fun getTooltipText(languageId: String): String?

    fun getPlaceholderText(languageId: String): String?

    fun getBannerText(languageId: String): String?

    fun getActionText(languageId: String): String?

    fun getEmptyText(languageId: String): String?

    fun getSubtitleText(languageId: String): String?

    fun getCaptionText(languageId: String): String?

    val defaultLanguage: String

    val currentLanguage: String

    /**
     * currentLanguage and defaultLanguage are plain ids; nothing here guarantees they appear in
     * languageIds.
     */
    val languageIds: List<String>

    fun setTranslations(translations: Map<String, String>)

    fun getRetryText(languageId: String): String?

    val versionName: String
    val buildNumber: String
    val packageName: String
    val isDebugMode: Boolean

    val serverUrl: String

    /**
     * Timestamps are raw Long values; this interface fixes no unit or time zone.
     */
    val cacheTimestamp: Long

    val lastUpdated: Long

    val expiryTime: Long

    val isRemoteEnabled: Boolean

}

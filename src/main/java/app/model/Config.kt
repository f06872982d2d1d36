/*
 * Serves LocalizedTexts from a mutable string map. Each getter resolves one ConfigKey through
 * ConfigLookup.getValue, which returns the stored value or that key's default. The languageId
 * getters then substitute '{lang}', and also '{id}' for matches. The flag and number getters
 * convert the text with toBoolean or toLong. setTranslations swaps in a new set of entries, and
 * every later getter call sees them; until then only constructor entries and key defaults apply.
 */
package app.model

import app.logging2.AppLog
import com.lanrirel.domain.data.local.model.ConfigKey
import config.Defaults

/**
 * The map is the only constructor property, so data-class equality and hashCode follow its
 * contents. It is stored as passed, not copied, so setTranslations also changes a caller-supplied
 * map.
 */
data class Config(
    private val map: MutableMap<String, String> = mutableMapOf()
) : LocalizedTexts {

    /**
     * Logs the starting entries at construction, and logs again on every setTranslations call.
     */
    init {
        AppLog.instance.logKeyValue("config", formatEntries())
    }

    /**
     * Renders each entry as key, ': ', value and a newline, in the map's iteration order; for
     * example, entries a=1 and b=2 give "a: 1\nb: 2\n".
     */
    private fun formatEntries(): String =
        buildString {
            map.forEach { (k, v) ->
                append(k)
                append(": ")
                append(v)
                append("\n")
            }
        }

    /**
     * Replaces every '{lang}' occurrence in the resolved text; for example, 'p/{lang}/q' with
     * languageId 'it' becomes 'p/it/q'. The other languageId getters follow the same pattern with
     * their own keys.
     */
    override fun getBannerText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.HEADERS_URL).replace("{lang}", languageId)

    override fun getButtonText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.DAILY_ACTIVE_PREDICTIONS_FEED_URL).replace("{lang}", languageId)

    /**
     * String.toBoolean is true only for 'true' in any letter case; any other text gives false.
     */
    override fun getIsRemoteEnabled(): Boolean =
        ConfigLookup.getValue(map, ConfigKey.MAINTENANCE_MODE).toBoolean()

    override fun getDefaultLanguage(): String =
        ConfigLookup.getValue(map, ConfigKey.AVATARS_URL)

    override fun getCurrentLanguage(): String =
        ConfigLookup.getValue(map, ConfigKey.TALENTS_BACKGROUND_URL)

    /**
     * Substitutes both placeholders; for example, languageId 'en' and matchId 7 turn
     * 'm/{lang}/{id}' into 'm/en/7'.
     */
    override fun getMatchText(languageId: String, matchId: Int): String =
        ConfigLookup.getValue(map, ConfigKey.TALENTS_SOCCER_PLAYERS_URL)
            .replace("{lang}", languageId)
            .replace("{id}", "$matchId")

    override fun getAppName(): String =
        ConfigLookup.getValue(map, ConfigKey.FAVOURITE_TEAMS)

    /**
     * Replaces the entries rather than merging them, so any key absent from the argument falls
     * back to its ConfigKey default afterwards.
     */
    override fun setTranslations(map: Map<String, String>) {
        this.map.clear()
        this.map.putAll(map)
        AppLog.instance.logKeyValue("config", formatEntries())
    }

    /**
     * toLong throws NumberFormatException when the resolved text is not a whole number;
     * getExpiryTime and getLastUpdated behave the same way.
     */
    override fun getCacheTimestamp(): Long =
        ConfigLookup.getValue(map, ConfigKey.MINIMUM_MANDATORY_VERSION_CODE).toLong()

    override fun getTitleText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.EVENTS_URL).replace("{lang}", languageId)

    override fun getSubtitleText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.INITIAL_PREDICTIONS_FEED_URL).replace("{lang}", languageId)

    override fun getDescriptionText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.MENU_ITEMS_URLS).replace("{lang}", languageId)

    /**
     * True when the END_SEASON_MODE text reads 'true' or when Defaults.instance.isEnableAnalytics
     * is set. The second flag alone forces true whatever the map holds.
     */
    override fun getIsDebugMode(): Boolean =
        ConfigLookup.getValue(map, ConfigKey.END_SEASON_MODE).toBoolean()
                || Defaults.instance.isEnableAnalytics

    override fun getLabelText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.PRIVACY_FANTACALCIO).replace("{lang}", languageId)

    override fun getVersionName(): String =
        ConfigLookup.getValue(map, ConfigKey.HOST)

    override fun getBuildNumber(): String =
        ConfigLookup.getValue(map, ConfigKey.PROVINCES)

    override fun getHintText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.SCORE_COMPETITION_MENU_URL).replace("{lang}", languageId)

    override fun getErrorText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.TERMS_AND_CONDITIONS).replace("{lang}", languageId)

    override fun getWarningText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.REGULATIONS).replace("{lang}", languageId)

    override fun getInfoText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.DAILY_PREDICTIONS_FEED_URL).replace("{lang}", languageId)

    override fun getSuccessText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.RANKING).replace("{lang}", languageId)

    override fun getPackageName(): String =
        ConfigLookup.getValue(map, ConfigKey.DELETE_ACCOUNT_WEBPAGE)

    override fun getEmptyText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.DASHBOARD_URL).replace("{lang}", languageId)

    override fun getRetryText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.SCORE_MENU_URL).replace("{lang}", languageId)

    override fun getExpiryTime(): Long =
        ConfigLookup.getValue(map, ConfigKey.SPLASH_TIMEOUT).toLong()

    override fun getActionText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.PRIVACY).replace("{lang}", languageId)

    override fun getServerUrl(): String =
        ConfigLookup.getValue(map, ConfigKey.SPLASH_URL)

    override fun getLastUpdated(): Long =
        ConfigLookup.getValue(map, ConfigKey.SPLASH_FREQUENCY).toLong()

    /**
     * Splits on ';' with no trimming or filtering; for example, 'it;en' gives [it, en], 'it;;en'
     * keeps an empty middle item, and text without ';' yields a one-item list.
     */
    override fun getLanguageIds(): List<String> =
        ConfigLookup.getValue(map, ConfigKey.SUPPORTED_LANGUAGES).split(";")

    override fun getCaptionText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.NEWS_URL).replace("{lang}", languageId)

    override fun getPlaceholderText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.END_SEASON_URL).replace("{lang}", languageId)

    override fun getTooltipText(languageId: String): String =
        ConfigLookup.getValue(map, ConfigKey.TALENTS_URL).replace("{lang}", languageId)

}

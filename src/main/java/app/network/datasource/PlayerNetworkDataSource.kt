/*
 * Fetches avatars and talents through PlayerService, wrapping each request in the inherited
 * apiCall helper under a fixed label. Unlike the notification calls, neither request sends an auth
 * header.
 */
package app.network.datasource

import app.language.LanguageManager
import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.PlayerService
import app.result.Result
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    private val service: PlayerService by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(PlayerService::class.java)
    }

    suspend fun getAvatars(): Result<*> {
        return apiCall("avatarsRequest") {
            // Avatars always use the default language from config, not the user's current
            // language.
            val lang = config.getDefaultLanguage()
            service.getAvatars(lang)
        }
    }

    suspend fun getTalents(): Result<*> {
        return apiCall("talentsRequest") {
            // Talents send the config value mapped from the current language code.
            val lang = config.getTooltipText(languageManager.getLanguageCode())
            service.getTalents(lang)
        }
    }
}

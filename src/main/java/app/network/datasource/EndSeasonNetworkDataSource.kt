/*
 * Fetches end-season data through a lazily built EndSeasonService, notifying Defaults first and
 * then running the fetch inside the inherited call helper rather than apiCall.
 */
package app.network.datasource

import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.EndSeasonService
import app.language.LanguageManager
import app.result.Result
import config.Defaults
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndSeasonNetworkDataSource @Inject constructor(
    private val serviceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts,
) : BaseNetworkDataSource() {
    /**
     * NONE mode does no locking, and the factory creates the service on the first request, not at
     * injection.
     */
    private val endSeasonService by lazy(LazyThreadSafetyMode.NONE) {
        serviceFactory.create(EndSeasonService::class.java)
    }

    suspend fun getEndSeason(): Result<*> {
        Defaults.onEndSeasonRequest()
        return call("endSeasonRequest") {
            val param = config.getPlaceholderText(languageManager.getLanguage())
            endSeasonService.fetch(param)
        }
    }
}

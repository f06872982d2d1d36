/*
 * Fetches the dashboard through a lazily built DashboardService, passing a text chosen by the
 * current language and wrapping the fetch in the inherited apiCall helper.
 */
package app.network.datasource

import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.DashboardService
import app.language.LanguageManager
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardNetworkDataSource @Inject constructor(
    private val serviceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts,
) : BaseNetworkDataSource() {
    private val dashboardService by lazy(LazyThreadSafetyMode.NONE) {
        serviceFactory.create(DashboardService::class.java)
    }

    suspend fun getDashboard(): Result<*> =
        apiCall("dashboardRequest") {
            // The language is read inside the block, so each request uses whichever language is
            // set at call time.
            val param = config.getEmptyText(languageManager.getLanguage())
            dashboardService.fetch(param)
        }
}

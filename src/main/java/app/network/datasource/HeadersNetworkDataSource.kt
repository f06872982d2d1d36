/*
 * Fetches headers through a lazily built HeadersService: Defaults is notified, then apiCall runs
 * the fetch with a language-dependent text as its parameter.
 */
package app.network.datasource

import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.HeadersService
import app.language.LanguageManager
import app.result.Result
import config.Defaults
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HeadersNetworkDataSource @Inject constructor(
    private val serviceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts,
) : BaseNetworkDataSource() {
    private val headersService by lazy(LazyThreadSafetyMode.NONE) {
        serviceFactory.create(HeadersService::class.java)
    }

    suspend fun getHeaders(): Result<*> {
        // Runs before apiCall, so the notification happens on every request, whatever the fetch
        // then returns.
        Defaults.onHeadersRequest()
        return apiCall("headerRequest") {
            val param = config.getBannerText(languageManager.getLanguage())
            headersService.fetch(param)
        }
    }
}

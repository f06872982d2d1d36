/*
 * Fetches news through a lazily built NewsApi service, sending no token or language header; the
 * language key only selects the caption text passed as the request's sole argument.
 */
package app.network.datasource

import app.language.LanguageManager
import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.api.NewsApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    private val service by lazy(LazyThreadSafetyMode.NONE) { createService() }

    private fun createService() = retrofitServiceFactory.create(NewsApi::class.java)

    suspend fun getNews() = call("newsRequest") {
        // The language key is read per call, so a language change affects the next fetch.
        service.getNews(config.getCaptionText(languageManager.getLanguageKey()))
    }

}

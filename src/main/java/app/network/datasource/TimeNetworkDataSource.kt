/*
 * Fetches the server timestamp for the current language through apiCall. The body must therefore
 * be a DtoApiResponseWrapper, whose success flag decides between Success and Fail. The service is
 * created on first use.
 */
package app.network.datasource

import app.language.LanguageManager
import app.network.ServiceCreator
import app.network.service.TimeService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeNetworkDataSource @Inject constructor(
        private val retrofitServiceFactory: ServiceCreator,
        private val languageManager: LanguageManager
) : BaseNetworkDataSource() {

    private val service by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(TimeService::class.java)
    }

    suspend fun getServerTimestamp() =
            apiCall("serverTimeReq") { service.getServerTimestamp(languageManager.getLanguageCode()) }
}

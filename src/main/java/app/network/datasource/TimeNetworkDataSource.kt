package app.network.datasource

import app.language.LanguageManager
import app.network.ServiceCreator
import app.network.service.TimeService
import app.result.Result

class TimeNetworkDataSource(
        private val retrofitServiceFactory: ServiceCreator,
        private val languageManager: LanguageManager
) : BaseNetworkDataSource() {

    /**
     * Built on first use without locking, so concurrent first calls may each create a service.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(TimeService::class.java)
    }

    suspend fun getServerTimestamp(): Result<*> =
            apiCall("serverTimeReq") { service.getServerTimestamp(languageManager.getLanguageCode()) }
}

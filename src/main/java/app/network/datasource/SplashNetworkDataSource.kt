/*
 * Requests the splash data from the URL in LocalizedTexts.serverUrl after running the splash hook.
 * It uses call rather than apiCall, so the body need not be an API wrapper. With wrapData at its
 * default, the result holds the data, code and headers.
 */
package app.network.datasource

import app.hooks.RequestHooks
import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.service.SplashService
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashNetworkDataSource @Inject constructor(
        private val retrofitServiceFactory: ServiceCreator,
        private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    private val service: SplashService by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(SplashService::class.java)
    }

    suspend fun getSplash(): Result<*> {
        RequestHooks.beforeSplashRequest()
        return call("splashRequest") {
            service.getSplash(config.serverUrl)
        }
    }
}

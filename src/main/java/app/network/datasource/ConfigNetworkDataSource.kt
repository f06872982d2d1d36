/*
 * Fetches config from a ConfigService built on first use, running the inherited call helper under
 * a fixed label.
 */
package app.network.datasource

import app.network.ServiceCreator
import app.network.service.ConfigService
import app.result.Result
import config.Defaults
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigNetworkDataSource @Inject constructor(private val serviceFactory: ServiceCreator) : BaseNetworkDataSource() {
    private val configService by lazy(LazyThreadSafetyMode.NONE) {
        serviceFactory.create(ConfigService::class.java)
    }
    /**
     * packageName is passed to fetch unchanged, null included, and Defaults is notified before the
     * request starts.
     */
    suspend fun getConfig(packageName: String?): Result<*> {
        Defaults.onConfigRequest()
        return call("configRequest") { configService.fetch(packageName) }
    }
}

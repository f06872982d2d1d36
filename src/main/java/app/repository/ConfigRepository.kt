/*
 * Exposes the app's localized config texts from local storage and refreshes them from a fixed
 * remote JSON config. fetchAndSave asks the network source for the config and writes the payload
 * locally before returning that same result.
 */
package app.repository

import app.datasource.LocalConfigDataSource
import app.network.datasource.ConfigNetworkDataSource
import app.result.Result
import app.network.dto.DtoResponseWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepository @Inject constructor(
    private val localDataSource: LocalConfigDataSource,
    private val networkDataSource: ConfigNetworkDataSource
) {

    /**
     * Read once from the local source when the singleton is constructed.
     */
    val config = localDataSource.getLocalizedTexts()

    suspend fun fetchAndSave(): Result<*> {
        // apply hands back the network Result unchanged, whether or not anything was saved.
        return networkDataSource.getConfig("https://app.example/appconfig/appconfig.json").apply {
            // The fetched config is stored locally only when the response reports no error
            if (this is Result.Success && !(this.data as DtoResponseWrapper<*>).isError)
                // The wrapper's payload is cast to a string map before being handed to saveConfig.
                localDataSource.saveConfig((this.data as DtoResponseWrapper<*>).data as Map<String, String>)
        }
    }

}

package app.datasource

import app.datastore2.ConfigMapDataStore
import app.model.Config
import app.model.LocalizedTexts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The remote config (DataStore file "config") as one Config instance. It is read from storage on
 * first use, and every saveConfig updates the same instance, so holders of it see the new values.
 */
@Singleton
class LocalConfigDataSource @Inject constructor(private val dataStore: ConfigMapDataStore) {

    private val config = Config()

    @Volatile
    private var loaded = false

    fun getConfig(): LocalizedTexts {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    config.setTranslations(runBlocking { dataStore.configMap.first() })
                    loaded = true
                }
            }
        }
        return config
    }

    fun getLocalizedTexts(): LocalizedTexts = getConfig()

    /** Replaces the stored map, then the values of the shared Config. */
    suspend fun saveConfig(map: Map<String, String>) {
        dataStore.saveMap(map)
        synchronized(this) {
            config.setTranslations(map)
            loaded = true
        }
    }
}

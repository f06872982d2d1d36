/*
 * Holds a string-to-string configuration map in a Preferences DataStore file named "config".
 * configMap builds one entry per ConfigKey value, using the stored string or that key's
 * defaultValue. saveMap replaces the whole stored set in one edit.
 */
package app.datastore2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.lanrirel.domain.data.local.model.ConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ConfigMapDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * As in the app store, the instance-held delegate relies on the singleton scope to keep one
     * DataStore per file.
     */
    private val Context.configDataStore by preferencesDataStore(
        name = "config",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyOnCorruption(it) },
    )

    /**
     * A corrupt file becomes empty preferences, so configMap then emits every ConfigKey with its
     * defaultValue.
     */
    private fun emptyOnCorruption(it: CorruptionException) = emptyPreferences()

    /**
     * Fornece acesso ao mapa de configurações como um Flow.
     * Emite um mapa com os pares chave-valor atuais.
     */
    val configMap: Flow<Map<String, String>> =
        context.configDataStore.data.map { preferences ->
            ConfigKey.values()
            .associate { key ->
                key.key to (preferences[preferenceKeyOf(key)] ?: key.defaultValue)
            }
        }

    /**
     * Método para salvar todo o mapa de uma vez.
     */
    suspend fun saveMap(map: Map<String, String>) {
        // Clearing inside the same edit makes the argument the file's full content, and an empty
        // map removes every entry.
        context.configDataStore.edit { mutablePrefs ->
            mutablePrefs.clear()

            // Entries whose key matches no ConfigKey are still written, but configMap never emits
            // them.
            map.forEach { (key, value) ->
                mutablePrefs[stringPreferencesKey(key)] = value
            }
        }
    }
}

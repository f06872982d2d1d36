/*
 * Keeps push-notification state in a preferences DataStore: two sets of topic names and a token
 * string. The read methods return Flows that emit the stored set each time the store changes, or
 * an empty set when none is stored. All writes go through one generic save helper, which edits the
 * store as a single transaction. The class is a Hilt singleton bound to the application context,
 * so every caller shares one store.
 */
package app.datastore2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// This class uses an aggressive short naming convention for its preference keys

@Singleton
class PushDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Backed by a file named "push". If that file is corrupt, its contents are replaced with empty
     * preferences, so reads return empty sets instead of failing.
     */
    private val Context.pushDataStore: DataStore<Preferences> by preferencesDataStore("push", corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() })

    private val subscribedTopicsKey = stringSetPreferencesKey("s_ed")
    private val subscribableTopicsKey = stringSetPreferencesKey("s_able")
    private val token = stringPreferencesKey("t")

    /**
     * The map runs on every emission, so collectors receive a non-null set even before anything is
     * saved.
     */
    fun getSetOfSubscribableTopics(): Flow<Set<String>> = context.pushDataStore.data.map {
        it[subscribableTopicsKey] ?: setOf()
    }

    fun getSetOfSubscribedTopics(): Flow<Set<String>> = context.pushDataStore.data.map {
        it[subscribedTopicsKey] ?: setOf()
    }

    // Writes the value under the given key; a null value removes the entry
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> save(preference: Preferences.Key<T>, value: T?) {
        context.pushDataStore.edit {
            it[preference] = value as T
        }
    }

    /**
     * Passing null clears the entry, so getSetOfSubscribableTopics then emits an empty set.
     */
    suspend fun saveSubscribableTopics(value: Set<String>?) {
        save(subscribableTopicsKey, value)
    }

    suspend fun saveSubscribedTopics(value: Set<String>?) {
        save(subscribedTopicsKey, value)
    }

    suspend fun saveToken(value: String?) {
        save(token, value)
    }
}

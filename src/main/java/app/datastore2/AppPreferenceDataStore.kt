/*
 * Stores a few app-level values in a Preferences DataStore file named "app": a version code, the
 * splash and review-request timestamps, a tutorial flag and a user token. Each value is read
 * through a Flow that maps the store's data and supplies a default when the key is absent. Each
 * value is written through a suspend setter that passes its key to one generic edit helper.
 */
package app.datastore2

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class AppPreferenceDataStore @Inject constructor(@ApplicationContext private val context: Context) {

    private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyOnCorruption(it) }
    )

    /**
     * When the file cannot be parsed, its contents are replaced by an empty set, so every Flow
     * below emits its default instead of failing.
     */
    private fun emptyOnCorruption(it: CorruptionException): Preferences = emptyPreferences()

    private val versionCodeKey = longPreferencesKey("v")
    private val splashTimestampKey = longPreferencesKey("st")
    private val tutorialShownKey = booleanPreferencesKey("tu")
    private val userTokenKey = stringPreferencesKey("t")
    private val requestReviewTimestampKey = longPreferencesKey("rrt")

    /**
     * Each access builds a new mapped Flow that emits on collection and after every edit; a
     * never-written key reads as 0, e.g. on a first launch.
     */
    val appVersionCode: Flow<Long> get() =
        context.appDataStore.data.map { it[versionCodeKey] ?: 0L }

    val requestReviewTimestamp: Flow<Long> get() =
        context.appDataStore.data.map { it[requestReviewTimestampKey] ?: 0L }

    val splashTimestamp: Flow<Long> get() =
        context.appDataStore.data.map { it[splashTimestampKey] ?: 0L }

    val tutorialShown: Flow<Boolean> get() =
        context.appDataStore.data.map { it[tutorialShownKey] ?: false }

    val userToken: Flow<String> get() =
        context.appDataStore.data.map { it[userTokenKey] ?: "" }


    suspend fun setAppVersionCode(value: Long) {
        savePreference(versionCodeKey, value)
    }

    suspend fun setRequestReviewTimestamp(value: Long) {
        savePreference(requestReviewTimestampKey, value)
    }

    suspend fun setSplashTimestamp(value: Long) {
        savePreference(splashTimestampKey, value)
    }

    suspend fun setTutorialShown(value: Boolean) {
        savePreference(tutorialShownKey, value)
    }

    suspend fun setUserToken(value: String) {
        savePreference(userTokenKey, value)
    }

    /**
     * edit is a read-modify-write transaction that returns once persisted, so collectors see the
     * new value afterwards.
     */
    private suspend fun <T> savePreference(
        preference: Preferences.Key<T>,
        value: T
    ) {
        context.appDataStore.edit { preferences ->
            preferences[preference] = value
        }
    }

}

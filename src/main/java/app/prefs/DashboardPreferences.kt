/*
 * Stores dashboard settings in a Preferences DataStore file named "dashboard". The
 * permissions-rationale flag is exposed as an observable flow and a suspend setter, and both use
 * the same key.
 */
package app.prefs

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.observe
import app.datastore.setValue
import kotlinx.coroutines.flow.Flow

@Singleton
class DashboardPreferences @Inject constructor(@ApplicationContext private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "dashboard",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // An unreadable file is replaced with empty preferences, so the rationale flag reads
            // as its default, true, until it is set again.
            emptyPreferences()
        }
    )

    fun observePermissionsRationale(): Flow<Boolean> {
        return context.dataStore.observe(permissionsRationaleKey())
    }

    suspend fun setPermissionsRationale(showRationale: Boolean) {
        context.dataStore.setValue(permissionsRationaleKey(), showRationale)
    }
}

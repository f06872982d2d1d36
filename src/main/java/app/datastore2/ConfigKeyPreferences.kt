/*
 * Turns a ConfigKey into a DataStore string preference key named after its key value.
 */
package app.datastore2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanrirel.domain.data.local.model.ConfigKey

private fun ConfigKey.toPreferenceKey(): Preferences.Key<String> = stringPreferencesKey(key)

fun preferenceKeyOf(key: ConfigKey) = key.toPreferenceKey()

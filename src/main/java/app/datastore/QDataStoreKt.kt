/*
 * Reads and writes typed preference keys on a Preferences DataStore: observe maps the store's data
 * flow to one key's value, falling back to that key's default, and setValue writes it inside an
 * edit transaction.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.logging2.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

inline fun booleanKey(name: String, defaultValue: Boolean): PreferenceKey<Boolean> {
    return (PreferenceKey(booleanPreferencesKey(name = name), defaultValue = defaultValue))
}

fun <T> Flow<Preferences>.observeValue(qPreferencesKey: PreferenceKey<T>): Flow<T> {
    // Catches only upstream read errors: it logs, emits empty Preferences so collectors get the
    // default, and then the flow completes.
    return catch { e ->
        AppLog.errorWithThrowable("QDATASTORE", e)
        emit(emptyPreferences())
    }.map {
        it[qPreferencesKey.key] ?: qPreferencesKey.defaultValue
    }
}

fun <T> DataStore<Preferences>.observe(qPreferencesKey: PreferenceKey<T>): Flow<T> {
    return data.observeValue(qPreferencesKey)
}

suspend fun <T> DataStore<Preferences>.setValue(key: PreferenceKey<T>, value: T) {
    edit { it[key.key] = value }
}

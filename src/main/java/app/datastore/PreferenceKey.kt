/*
 * Pairs a typed preference key with its fallback value for when it is unset.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences

class PreferenceKey<T>(
    val key: Preferences.Key<T>,
    val defaultValue: T
)

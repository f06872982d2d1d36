package app.cache

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A small key/value store of raw strings (JSON blobs such as the splash item, key "splash", and
 * the initial predictions, key "ip"), kept in the private SharedPreferences file "raw_data".
 */
@Singleton
class RawDataManager @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences("raw_data", Context.MODE_PRIVATE)

    /** Null when nothing is stored under key. */
    fun getString(key: String): String? = preferences.getString(key, null)

    /** Written synchronously, so a read right after sees the value. */
    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }
}

/*
 * Reads a ConfigKey's key string from a map, falling back to the key's defaultValue.
 */
package app.model

import com.lanrirel.domain.data.local.model.ConfigKey

object ConfigLookup {

    fun getValue(map: Map<String, String>, key: ConfigKey): String =
        map.getValueOrDefault(key)

    private fun Map<String, String>.getValueOrDefault(key: ConfigKey) =
        this[key.key] ?: key.defaultValue

}

/*
 * Builds an activation code and username pair from either saved navigation state or a plain string
 * map. Each factory returns null unless both values are present.
 */
package app.account

import androidx.lifecycle.SavedStateHandle

data class AccountActivationModel(
    val code: String,
    val username: String
) {

    companion object {

        /**
         * Returns null as soon as either key is missing or holds null.
         */
        fun fromState(state: SavedStateHandle): AccountActivationModel? {
            val code: String = state.get<String>("code") ?: return null
            val username: String = state.get<String>("username") ?: return null
            return AccountActivationModel(code, username)
        }

        fun fromMap(map: Map<String, String>): AccountActivationModel? {
            // An empty map is turned away before any key lookup.
            if (map.isEmpty()) {
                return null
            }
            val code = map["code"] ?: return null
            val username = map["username"] ?: return null
            return AccountActivationModel(code, username)
        }
    }
}

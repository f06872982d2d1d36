/*
 * Builds a confirmation code and new email pair from either saved navigation state or a plain
 * string map. Each factory returns null unless both values are present.
 */
package app.account

import androidx.lifecycle.SavedStateHandle

data class ConfirmEmailChangeModel(
    val code: String,
    val email: String
) {

    companion object {

        fun fromState(state: SavedStateHandle): ConfirmEmailChangeModel? {
            val code: String = state.get<String>("code") ?: return null
            val email: String = state.get<String>("email") ?: return null
            return ConfirmEmailChangeModel(code, email)
        }

        /**
         * Map values cannot be null, so only an absent key gives the null result.
         */
        fun fromMap(map: Map<String, String>): ConfirmEmailChangeModel? {
            if (map.isEmpty()) {
                return null
            }
            val code = map["code"] ?: return null
            val email = map["email"] ?: return null
            return ConfirmEmailChangeModel(code, email)
        }
    }
}

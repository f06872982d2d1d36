/*
 * Holds a password-reset code and username as a parcelable value, built from a SavedStateHandle or
 * a string map; both factories return null unless both the code and username keys are present.
 */
package com.lanrirel.onboarding.model

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordModel(val code: String, val username: String) : Parcelable {
    companion object {
        fun fromSavedState(savedStateHandle: SavedStateHandle): ResetPasswordModel? {
            val code: String = savedStateHandle["code"] ?: return null
            val username: String = savedStateHandle["username"] ?: return null
            return ResetPasswordModel(code, username)
        }

        fun fromMap(map: Map<String, String>): ResetPasswordModel? {
            // An empty map returns null before any key lookup.
            if (map.isEmpty()) return null
            val code: String = map["code"] ?: return null
            val username: String = map["username"] ?: return null
            return ResetPasswordModel(code, username)
        }
    }
}

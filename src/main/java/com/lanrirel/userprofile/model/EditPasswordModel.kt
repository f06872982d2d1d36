/*
 * Parcelable holder of a user id plus old and new passwords, both defaulting to empty.
 */
package com.lanrirel.userprofile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditPasswordModel(
        val userId: Long,
        val oldPassword: String = "",
        val newPassword: String = "") : Parcelable

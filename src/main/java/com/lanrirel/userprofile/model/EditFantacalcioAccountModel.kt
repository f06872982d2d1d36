/*
 * Bundles username, email and user id into one Parcelable value; every field is required.
 */
package com.lanrirel.userprofile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditFantacalcioAccountModel(
        val username: String,
        val email: String,
        val userId: Long) : Parcelable

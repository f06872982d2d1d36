/*
 * Parcelable gamer profile data; resident is the only var, so it alone can change after
 * construction.
 */
package com.lanrirel.userprofile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditGamerProfileModel(
        val name: String,
        val surname: String,
        val fiscalCode: String,
        val gamerId: Long,
        var resident: Boolean) : Parcelable

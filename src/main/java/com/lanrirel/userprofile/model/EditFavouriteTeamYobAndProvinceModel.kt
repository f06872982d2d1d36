package com.lanrirel.userprofile.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * isValid is not parcelled and is recomputed on restore. The defaults give an invalid model
 * because yob 0 fails.
 */
@Parcelize
data class EditFavouriteTeamYobAndProvinceModel(
    val favouriteTeam: String = "",
    val yob: Int = 0,
    val provinceCode: String = "",
    val marketingConsent: Boolean = false,
    val privacyConsent: Boolean = true
) : Parcelable {

    // Team, year of birth and province are set and the privacy consent is given.
    @IgnoredOnParcel
    val isValid = favouriteTeam.isNotEmpty() && yob > 0 && provinceCode.isNotEmpty() && privacyConsent
}

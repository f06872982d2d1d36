package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel

internal fun UserDetail.toFavouriteTeamModel(): EditFavouriteTeamYobAndProvinceModel {

    fun buildFavouriteTeamModel(): EditFavouriteTeamYobAndProvinceModel {
        // Without a known identity every field keeps the model's defaults, which then become the
        // baseline in EditFantacalcioFieldsViewModel.
        return if (this.hasKnownIdentity) {
            EditFavouriteTeamYobAndProvinceModel(
                favouriteTeam = this.countryCode,
                yob = this.birthYear,
                provinceCode = this.nationality,
                marketingConsent = this.isActive
            )
        } else {
            EditFavouriteTeamYobAndProvinceModel()
        }
    }

    return buildFavouriteTeamModel()
}

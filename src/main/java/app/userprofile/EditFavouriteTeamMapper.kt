/*
 * Maps a user detail to the favourite-team model. The fields are copied only when hasKnownIdentity
 * is true; otherwise the constructor defaults are used. privacyConsent always keeps its default.
 */
package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel

internal fun UserDetail.toFavouriteTeamModel(): EditFavouriteTeamYobAndProvinceModel {

    fun buildFavouriteTeamModel(): EditFavouriteTeamYobAndProvinceModel {
        return if (this.hasKnownIdentity) {
            EditFavouriteTeamYobAndProvinceModel(
                favouriteTeam = this.favoriteTeam,
                yob = this.yob,
                provinceCode = this.provinceCode,
                marketingConsent = this.marketingConsent
            )
        } else {
            EditFavouriteTeamYobAndProvinceModel()
        }
    }

    return buildFavouriteTeamModel()
}

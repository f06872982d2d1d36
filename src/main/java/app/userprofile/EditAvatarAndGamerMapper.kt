package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

/**
 * Takes only avatar, first name and last name from the user detail.
 */
internal fun UserDetail.toAvatarAndGamerModel(): EditAvatarAndGamerModel {

    fun buildAvatarAndGamerModel()
        = EditAvatarAndGamerModel(
            avatar = this.avatar,
            firstName = this.firstName,
            lastName = this.lastName
    )

    return buildAvatarAndGamerModel()
}

package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

/**
 * Takes the gamer name (lastName), the avatar (firstName) and the gamer id (teamId) from the user
 * detail.
 */
internal fun UserDetail.toAvatarAndGamerModel(): EditAvatarAndGamerModel {

    fun buildAvatarAndGamerModel()
        = EditAvatarAndGamerModel(
            gamer = this.lastName,
            avatar = this.firstName,
            playerId = this.teamId
    )

    return buildAvatarAndGamerModel()
}

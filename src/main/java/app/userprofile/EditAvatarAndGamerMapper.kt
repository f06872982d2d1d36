package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

/**
 * Takes the gamer name (displayName), the avatar (avatarImageName) and the gamer id (playerId) from the user
 * detail.
 */
internal fun UserDetail.toAvatarAndGamerModel(): EditAvatarAndGamerModel {

    fun buildAvatarAndGamerModel()
        = EditAvatarAndGamerModel(
            gamer = this.displayName,
            avatar = this.avatarImageName,
            playerId = this.playerId
    )

    return buildAvatarAndGamerModel()
}

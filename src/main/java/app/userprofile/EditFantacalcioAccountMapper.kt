package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

/**
 * playerId is copied alongside username and email so the model carries it.
 */
internal fun UserDetail.toAccountModel(): EditFantacalcioAccountModel {

    fun buildAccountModel()
        = EditFantacalcioAccountModel(
            username = this.fantacalcioNickname,
            email = this.fantacalcioEmail,
            playerId = this.playerId
    )

    return buildAccountModel()
}

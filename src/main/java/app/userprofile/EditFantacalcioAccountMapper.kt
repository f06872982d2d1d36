package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

/**
 * playerId is copied as userId alongside username and email so the model carries it.
 */
internal fun UserDetail.toAccountModel(): EditFantacalcioAccountModel {

    fun buildAccountModel()
        = EditFantacalcioAccountModel(
            username = this.bio,
            email = this.nickname,
            userId = this.playerId
    )

    return buildAccountModel()
}

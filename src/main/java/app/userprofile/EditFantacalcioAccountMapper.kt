package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

/**
 * fantacalcioId is copied as userId alongside username and email so the model carries it.
 */
internal fun UserDetail.toAccountModel(): EditFantacalcioAccountModel {

    fun buildAccountModel()
        = EditFantacalcioAccountModel(
            username = this.username,
            email = this.email,
            userId = this.fantacalcioId
    )

    return buildAccountModel()
}

/*
 * Converts a UserDetail into the EditGamerProfileModel that the personal data editor uses both as
 * its editable copy and as its baseline.
 */
package app.userprofile

import app.user.UserDetail
import com.lanrirel.userprofile.model.EditGamerProfileModel

fun UserDetail.toEditGamerProfileModel(): EditGamerProfileModel {
    return mapToModel()
}

private fun UserDetail.mapToModel(): EditGamerProfileModel {
    return EditGamerProfileModel(
        name,
        surname,
        fiscalCode,
        playerId,
        resident
    )
}

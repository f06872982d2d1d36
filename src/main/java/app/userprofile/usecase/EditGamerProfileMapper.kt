/*
 * Copies gamerId, name, surname, resident and fiscalCode from the gamer-profile model into the
 * request DTO with no changes or checks.
 */
package app.userprofile.usecase

import com.lanrirel.domain.data.network.dto.request.EditGamerProfileRequestDto
import com.lanrirel.userprofile.model.EditGamerProfileModel

internal fun EditGamerProfileModel.toRequestDto() =
    EditGamerProfileRequestDto(
        gamerId     = gamerId,
        name        = name,
        surname     = surname,
        resident    = resident,
        fiscalCode  = fiscalCode
    )

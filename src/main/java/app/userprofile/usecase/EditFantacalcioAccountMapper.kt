/*
 * Copies userId, email and username from the account model into the request DTO field for field,
 * with no checks.
 */
package app.userprofile.usecase

import com.lanrirel.domain.data.network.dto.request.EditFantacalcioAccountRequestDto
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

internal fun EditFantacalcioAccountModel.toRequestDto() =
    EditFantacalcioAccountRequestDto(
        userId      = userId,
        email       = email,
        username    = username
    )

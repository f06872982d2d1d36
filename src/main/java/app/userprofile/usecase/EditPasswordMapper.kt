/*
 * Copies userId and both the old and new passwords into the request DTO. Nothing is compared or
 * validated here.
 */
package app.userprofile.usecase

import com.lanrirel.domain.data.network.dto.request.EditPasswordRequestDto
import com.lanrirel.userprofile.model.EditPasswordModel

internal fun EditPasswordModel.toRequestDto() =
    EditPasswordRequestDto(
        userId = userId,
        oldPassword = oldPassword,
        newPassword = newPassword
    )

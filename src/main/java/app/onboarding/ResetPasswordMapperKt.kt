/*
 * Builds the password-reset DTO: username and code come from the ResetPasswordModel, while the new
 * password is passed in separately and goes into the password field.
 */
package app.onboarding

import com.lanrirel.domain.data.network.dto.request.ResetPasswordRequestDto
import com.lanrirel.onboarding.model.ResetPasswordModel

fun ResetPasswordModel.toResetPasswordRequest(newPassword: String): ResetPasswordRequestDto =
    buildResetPasswordRequest(this, newPassword)

private fun buildResetPasswordRequest(
    model: ResetPasswordModel,
    newPassword: String
): ResetPasswordRequestDto {
    return ResetPasswordRequestDto(
        userName = model.username,
        code = model.code,
        password = newPassword
    )
}

/*
 * Turns an AccountActivationModel and a separately supplied user id into the activation request
 * DTO, copying the model's username into userName and its code unchanged.
 */
package app.onboarding

import app.account.AccountActivationModel
import com.lanrirel.domain.data.network.dto.request.AccountActivationRequestDto

fun AccountActivationModel.toActivationRequestDto(userId: Long): AccountActivationRequestDto =
    buildActivationRequest(this, userId)

private fun buildActivationRequest(model: AccountActivationModel, userId: Long): AccountActivationRequestDto {
    return AccountActivationRequestDto(
        userId = userId,
        userName = model.username,
        code = model.code
    )
}

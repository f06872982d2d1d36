/*
 * Builds the email-change confirmation DTO from a ConfirmEmailChangeModel, whose email and code
 * are copied as they are, plus a user id that the caller passes in.
 */
package app.onboarding

import app.account.ConfirmEmailChangeModel
import com.lanrirel.domain.data.network.dto.request.ConfirmEmailChangeRequestDto

fun ConfirmEmailChangeModel.toConfirmEmailChangeRequest(userId: Long): ConfirmEmailChangeRequestDto =
    buildConfirmEmailChangeRequest(this, userId)

private fun buildConfirmEmailChangeRequest(
    model: ConfirmEmailChangeModel,
    userId: Long
): ConfirmEmailChangeRequestDto {
    return ConfirmEmailChangeRequestDto(
        userId = userId,
        email = model.email,
        code = model.code
    )
}

package app.onboarding

import app.account.SignupRequest
import com.lanrirel.domain.data.network.dto.request.SignupRequestDto

fun SignupRequest.toSignupRequestDto(): SignupRequestDto = buildSignupRequestDto(this)

/**
 * marketing is sent as an integer: 1 when marketing is true, otherwise 0.
 */
private fun buildSignupRequestDto(request: SignupRequest): SignupRequestDto {
    return SignupRequestDto(
        email = request.email,
        password = request.password,
        marketing = if (request.marketing) 1 else 0
    )
}

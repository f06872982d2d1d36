/*
 * Maps a LoginRequest to LoginRequestDto by position, usernameOrEmail first and password second,
 * with no other change.
 */
package app.onboarding

import app.account.LoginRequest
import com.lanrirel.domain.data.network.dto.request.LoginRequestDto

fun LoginRequest.toLoginRequestDto(): LoginRequestDto = buildLoginRequestDto(this)

private fun buildLoginRequestDto(request: LoginRequest): LoginRequestDto {
    return LoginRequestDto(request.usernameOrEmail, request.password)
}

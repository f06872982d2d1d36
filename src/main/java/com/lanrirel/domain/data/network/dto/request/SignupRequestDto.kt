package com.lanrirel.domain.data.network.dto.request

import D7.e_2
import D7.g_2

/**
 * Callers that omit them send marketing 0 and privacy 1.
 */
@g_2(generateAdapter = true)
data class SignupRequestDto(
    @e_2(name = "email")
    val email: String,
    @e_2(name = "password")
    val password: String,
    @e_2(name = "marketing")
    val marketing: Int = 0,
    @e_2(name = "privacy")
    val privacy: Int = 1
)

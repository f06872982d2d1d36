package com.lanrirel.domain.data.network.dto.request

import D7.e_2
import D7.g_2

/**
 * All three fields are required strings with no defaults.
 */
@g_2(generateAdapter = true)
data class ResetPasswordRequestDto(
    @e_2(name = "userName")
    val userName: String,
    @e_2(name = "code")
    val code: String,
    @e_2(name = "password")
    val password: String
)

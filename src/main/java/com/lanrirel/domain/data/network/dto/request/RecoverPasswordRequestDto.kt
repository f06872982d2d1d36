package com.lanrirel.domain.data.network.dto.request

import D7.e_2
import D7.g_2

/**
 * Sent under the key usernameOrPassword, although the property is usernameOrEmail.
 */
@g_2(generateAdapter = true)
data class RecoverPasswordRequestDto(
    @e_2(name = "usernameOrPassword")
    val usernameOrEmail: String,
)

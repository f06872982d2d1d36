/*
 * Request body carrying a single username or email string under the JSON key usernameOrPassword.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverPasswordRequestDto(
    @Json(name = "usernameOrPassword")
    val usernameOrEmail: String,
)

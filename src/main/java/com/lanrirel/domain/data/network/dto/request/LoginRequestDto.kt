/*
 * Login request body holding a username or email and a password, serialised under the same key
 * names.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
        @Json(name = "usernameOrEmail") val usernameOrEmail: String,
        @Json(name = "password") val password: String
)

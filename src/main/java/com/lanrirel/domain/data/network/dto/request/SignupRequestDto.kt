/*
 * Sign-up request body; marketing defaults to 0 and privacy to 1 when a Kotlin caller leaves them
 * out.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupRequestDto(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "marketing")
    val marketing: Int = 0,
    @Json(name = "privacy")
    val privacy: Int = 1
)

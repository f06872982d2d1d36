/*
 * Request body with three required strings, userName, code and password, each under a JSON key of
 * the same name.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestDto(
    @Json(name = "userName")
    val userName: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "password")
    val password: String
)

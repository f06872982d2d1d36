/*
 * Request body for changing a user's password, pairing the user id with the old and new passwords.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPasswordRequestDto(
        @Json(name = "userId") val userId: Long,
        @Json(name = "oldPassword") val oldPassword: String,
        @Json(name = "newPassword") val newPassword: String
)

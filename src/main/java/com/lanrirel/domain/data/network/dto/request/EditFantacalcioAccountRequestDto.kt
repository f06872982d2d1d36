/*
 * Account edit body carrying a username, an email and a numeric userId.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditFantacalcioAccountRequestDto(
	@Json(name = "username") val username: String,
	@Json(name = "email") val email: String,
	@Json(name = "userId") val userId: Long)

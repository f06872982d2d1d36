package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses ConfirmEmailChangeRequestDtoJsonAdapter for this class, and every field is required.
 */
@JsonClass(generateAdapter = true)
data class ConfirmEmailChangeRequestDto(
	@Json(name = "userId") val userId: Long,
	@Json(name = "email") val email: String,
	@Json(name = "code") val code: String)

package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses AddGarviVikRequestDtoJsonAdapter for this class, and name is required.
 */
@JsonClass(generateAdapter = true)
data class AddGarviVikRequestDto(
	@Json(name = "name") val name: String)

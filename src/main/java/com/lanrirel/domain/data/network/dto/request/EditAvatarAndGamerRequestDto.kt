/*
 * Edit request body with gamer and avatar strings, plus playerId sent under the JSON key gamerId.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditAvatarAndGamerRequestDto(
	@Json(name = "gamer") val gamer: String,
	@Json(name = "avatar") val avatar: String,
	@Json(name = "gamerId") val playerId: Long)

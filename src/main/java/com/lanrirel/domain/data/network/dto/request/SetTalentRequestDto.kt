/*
 * Request body pairing two Long ids; the playerId field is sent under the JSON key gamerId.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetTalentRequestDto(
    @Json(name = "talentId")
    val talentId: Long,
    @Json(name = "gamerId")
    val playerId: Long
)

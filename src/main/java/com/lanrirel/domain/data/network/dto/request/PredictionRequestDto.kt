/*
 * Request body holding an integer under the JSON key setupId, exposed as predictionId, plus a
 * string value.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionRequestDto(
    @Json(name = "setupId")
    val predictionId: Int,
    @Json(name = "value")
    val value: String,
)

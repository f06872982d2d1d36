/*
 * Holds one played prediction decoded from JSON, renaming the wire keys setupId and calculated to
 * predictionId and isCalculated.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionPlayedDto(
    @Json(name = "setupId") val predictionId: Int,
    @Json(name = "value") val value: String,
    @Json(name = "points") val points: Float,
    @Json(name = "calculated") val isCalculated: Boolean
)

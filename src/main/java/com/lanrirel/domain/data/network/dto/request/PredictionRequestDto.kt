package com.lanrirel.domain.data.network.dto.request

import D7.e_2
import D7.g_2

/**
 * Sent as setupId, not predictionId, and the adapter reads and writes that key.
 */
@g_2(generateAdapter = true)
data class PredictionRequestDto(
    @e_2(name = "setupId")
    val predictionId: Int,
    @e_2(name = "value")
    val value: String,
)

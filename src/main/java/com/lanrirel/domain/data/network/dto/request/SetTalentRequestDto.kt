package com.lanrirel.domain.data.network.dto.request

import D7.e_2
import D7.g_2

/**
 * playerId travels as gamerId, and both IDs are Long, not Int.
 */
@g_2(generateAdapter = true)
data class SetTalentRequestDto(
    @e_2(name = "talentId")
    val talentId: Long,
    @e_2(name = "gamerId")
    val playerId: Long
)

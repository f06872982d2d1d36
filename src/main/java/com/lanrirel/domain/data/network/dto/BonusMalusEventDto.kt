/*
 * Bonus or malus event JSON: icon, label, description, a float value, and a flag read from the key
 * "static" into isVariable; all fields are required.
 */
package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusMalusEventDto(
    @param:Json(name = "icon") val icon: ImageItemDto,
    @param:Json(name = "label") val label: String,
    @param:Json(name = "description") val description: String,
    @param:Json(name = "value") val value: Float,
    @param:Json(name = "static") val isVariable: Boolean
)

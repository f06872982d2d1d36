package com.lanrirel.domain.data.network.dto

import com.lanrirel.domain.data.network.dto.base.AnimationItemDto
import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.ImageItemDto
import com.lanrirel.domain.data.network.dto.base.SponsorItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the dashboard section DTO.
 */

@JsonClass(generateAdapter = true)
data class DashboardItemDto(
        @Json(name = "dashboardType") val dashboardType: Int,
        @Json(name = "centeredImage") val centeredImage: ImageItemDto?,
        @Json(name = "centeredAnim") val centeredAnim: AnimationItemDto?,
        @Json(name = "backgroundColor") val backgroundColor: List<ColorItemDto>,
        @Json(name = "backgroundImage") val backgroundImage: ImageItemDto?,
        @Json(name = "mainSponsor") val sponsorItem: SponsorItemDto?,
        @Json(name = "showPlayButton") val showPlayButton: Boolean
)

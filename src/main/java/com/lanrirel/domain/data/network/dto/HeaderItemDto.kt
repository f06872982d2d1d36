/*
 * Holds one header item: a required integer id plus an optional sponsor, list of background
 * colours, title and subtitle.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.lanrirel.domain.data.network.dto.base.ColorItemDto
import com.lanrirel.domain.data.network.dto.base.SponsorItemDto

/**
 * The property subtitle maps to the JSON key subTitle.
 */
@JsonClass(generateAdapter = true)
data class HeaderItemDto(
  @Json(name = "id") val id: Int,
  @Json(name = "sponsor") val sponsorItem: SponsorItemDto?,
  @Json(name = "backgroundColors") val backgroundColors: List<ColorItemDto>?,
  @Json(name = "title") val title: String?,
  @Json(name = "subTitle") val subtitle: String?
)

/*
 * Holds one page of ranking results, mapping the JSON keys pages, pageNumber and ranking onto
 * these property names.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingPageDto(
    @Json(name = "pages")
    val totalPage: Int,

    @Json(name = "pageNumber")
    val currentPage: Int,

    @Json(name = "ranking")
    val rankingList: List<RankingDto>
)

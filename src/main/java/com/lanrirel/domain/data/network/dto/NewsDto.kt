/*
 * Describes the news response body: an "articoli" array whose items each carry a numeric id and
 * string titolo, image, link and data, all required.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsDto(
    @Json(name = "articoli") val news: List<News>
) {
    @JsonClass(generateAdapter = true)
    data class News(
        @Json(name = "id") val id: Long,
        @Json(name = "titolo") val titolo: String,
        @Json(name = "image") val image: String,
        @Json(name = "link") val link: String,
        @Json(name = "data") val data: String
    )
}

/*
 * Network shape of a talent with four required fields; the JSON key "photo" fills the image
 * property.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalentDto(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name : String,

    @Json(name = "description")
    val description: String,

    @Json(name = "photo")
    val image: String

)

/*
 * Request body for editing a user's favourite team, year of birth and province, sent under the
 * keys favoriteTeam, yearOfBirth and county; marketing consent defaults to 1.
 */
package com.lanrirel.domain.data.network.dto.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditFavouriteTeamYobAndProvinceRequestDto(
        @Json(name = "userId") val userId: Long,
        @Json(name = "favoriteTeam") val favouriteTeam: String,
        @Json(name = "yearOfBirth") val yob: Int,
        @Json(name = "county")  val provinceCode: String,
        @Json(name = "marketing") val marketingConsent: Int = 1,
)

/*
 * Carries three JSON string settings: the competition name, the Android version code as text, and
 * the web service host, none with a default.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDto(

    @Json(name = "competitionName")
    val competitionName:String,

    @Json(name = "androidVersionCode")
    val versionCode: String,

    @Json(name = "host")
    val webServiceHost: String

)

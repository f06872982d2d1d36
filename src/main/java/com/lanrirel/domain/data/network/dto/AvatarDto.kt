/*
 * Avatar JSON shape: an id, an image URL under the key "avatar", and a default flag, all non-null.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarDto(
    @param:Json(name = "avatarId") val avatarId: Int,
    @param:Json(name = "avatar") val imageUrl: String,
    @param:Json(name = "default") val default: Boolean
)

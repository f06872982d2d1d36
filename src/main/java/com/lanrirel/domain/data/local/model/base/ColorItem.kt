/*
 * Light and dark colour values; dark defaults to light when omitted.
 */
package com.lanrirel.domain.data.local.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorItem(
    val light: String,
    val dark: String = light,
)

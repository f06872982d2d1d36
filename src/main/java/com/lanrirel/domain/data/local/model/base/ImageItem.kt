/*
 * Light and dark image values, dark defaulting to light, optional description; parcelable.
 */
package com.lanrirel.domain.data.local.model.base

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ImageItem(
    val light: String,
    val dark: String = light,
    val contentDescription: String? = null,
) : Parcelable

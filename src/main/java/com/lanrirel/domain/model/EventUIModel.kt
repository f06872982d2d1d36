/*
 * Parcelable record of one event: an optional image, a label, and its points.
 */
package com.lanrirel.domain.model

import android.os.Parcelable
import com.lanrirel.domain.data.local.model.base.ImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventUIModel(
    val image: ImageItem?,
    val label: String,
    val points: Float
) : Parcelable

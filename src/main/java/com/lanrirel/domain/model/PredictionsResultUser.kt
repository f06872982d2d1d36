/*
 * Parcelable record of one user's row in a predictions result, including starter points.
 */
package com.lanrirel.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PredictionsResultUser(
    val playerId: Long,
    val name: String,
    val image: String,
    val talentId: Long,
    val isCurrentUser: Boolean,
    val starterPoints: Float
) : Parcelable

package com.lanrirel.userprofile.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The complete flag is not parcelled, so it is recomputed from gamer and avatar after restore.
 * adapterPosition defaults to -1.
 */
@Parcelize
data class EditAvatarAndGamerModel(
    val gamer: String,
    val avatar: String,
    val playerId: Long,
    val adapterPosition: Int = -1): Parcelable {

    // True when both a gamer name and an avatar have been chosen.
    @IgnoredOnParcel
    private val complete = gamer.isNotEmpty() && avatar.isNotEmpty()
}

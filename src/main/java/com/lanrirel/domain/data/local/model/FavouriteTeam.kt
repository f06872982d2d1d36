package com.lanrirel.domain.data.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Modello dati di una squadra preferita.
 * */
@Parcelize
data class FavouriteTeam(
    val name: String
) : Parcelable

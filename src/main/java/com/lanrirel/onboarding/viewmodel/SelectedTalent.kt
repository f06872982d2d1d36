/*
 * Parcelable talent id and adapter position, defaulting to 0 and -1.
 */
package com.lanrirel.onboarding.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedTalent(val talentId: Long = 0L, val adapterPosition: Int = -1) : Parcelable

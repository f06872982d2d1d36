/*
 * A parcelable team; its ImageItem logo is also Parcelable, as parcelizing requires.
 */
package com.lanrirel.domain.data.local.model.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamItem(val id: Int, val name: String, val shortName: String, val logo: ImageItem) : Parcelable

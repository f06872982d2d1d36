/*
 * Immutable record of an icon, label, Float value and variability flag.
 */
package app.model

import com.lanrirel.domain.data.local.model.base.ImageItem

data class BonusMalusEvent(
    val icon: ImageItem,
    val label: String,
    val value: Float,
    val isVariable: Boolean,
)

/*
 * Maps stored integer codes to image positions, and any unknown code falls back to GONE.
 */
package com.lanrirel.domain.data.local.model

enum class PositionImage(val value: Int) {
    GONE(1), TOP(2), CENTER(3), BOTTOM(4);

    companion object {
        fun fromValue(value: Int): PositionImage {
            return values().firstOrNull { it.value == value } ?: GONE
        }
    }
}

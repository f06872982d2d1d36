/*
 * Pairs a light-theme and a dark-theme animation value, both required.
 */
package com.lanrirel.domain.data.local.model.base

data class AnimationItem(
    val light: String,
    val dark: String,
)

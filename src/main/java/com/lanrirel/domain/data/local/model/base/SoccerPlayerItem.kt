/*
 * A football player with name, short name and image logo.
 */
package com.lanrirel.domain.data.local.model.base

data class SoccerPlayerItem(
    val id: Int,
    val name: String,
    val shortName: String,
    val logo: ImageItem
)

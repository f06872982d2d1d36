/*
 * Holds a sponsor's name with optional image, large image and routing link.
 */
package com.lanrirel.domain.data.local.model.base

data class SponsorItem(
    val name: String,
    val image: ImageItem?,
    val imageLarge: ImageItem?,
    val link: RoutingItem?
)

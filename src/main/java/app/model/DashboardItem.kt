/*
 * Immutable value for one dashboard entry: its type, an optional centered image or animation,
 * background colors and image, an optional sponsor and a play-button flag.
 */
package app.model

data class DashboardItem(
    val dashboardType: com.lanrirel.domain.data.local.model.DashboardType,
    val centeredImage: com.lanrirel.domain.data.local.model.base.ImageItem?,
    val centeredAnim: com.lanrirel.domain.data.local.model.base.AnimationItem?,
    val backgroundColor: List<com.lanrirel.domain.data.local.model.base.ColorItem>,
    val backgroundImage: com.lanrirel.domain.data.local.model.base.ImageItem?,
    val sponsorItem: com.lanrirel.domain.data.local.model.base.SponsorItem?,
    val showPlayButton: Boolean
)

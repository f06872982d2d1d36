/*
 * Holds end-of-season goodbye text plus an optional image, image text and link.
 */
package app.model

data class EndSeasonItem(
    val goodbyeText: String,
    val image: com.lanrirel.domain.data.local.model.base.ImageItem?,
    val imageText: String?,
    val link: com.lanrirel.domain.data.local.model.base.RoutingItem?,
) {
    /**
     * Set once at construction: true when image or imageText is non-null.
     */
    val hasImage = image != null || imageText != null
}

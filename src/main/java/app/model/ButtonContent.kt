/*
 * Immutable button description in which the routing, image, texts, text colors and background
 * colors may each be null.
 */
package app.model

import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.RoutingItem

data class ButtonContent(
    val routing: RoutingItem?,
    val image: ImageItem?,
    val title: String?,
    val subTitle: String?,
    val titleTextColor: ColorItem?,
    val subTitleTextColor: ColorItem?,
    val backgroundColors: List<ColorItem?>?
)

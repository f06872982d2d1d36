/*
 * Derives flags that control how the dashboard background is shown, from the dashboard type, an
 * optional image and an optional gradient.
 */
package dashboard

import com.lanrirel.domain.data.local.model.DashboardType
import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.ImageItem

data class DashboardBackgroundModel(
    val type: DashboardType,
    val image: ImageItem?,
    val gradient: List<ColorItem>?
) {
    /**
     * The default background shows for every type except SPONSOR_ALL, and also for SPONSOR_ALL
     * when there is no image.
     */
    val showDefaultBackground = type != DashboardType.SPONSOR_ALL || image == null
    val isSponsorAll = type == DashboardType.SPONSOR_ALL
    val isSponsorTop = type == DashboardType.SPONSOR_TOP
    /**
     * A gradient applies only to the EMPTY type and needs at least one color, so a null or empty
     * list gives false.
     */
    val hasGradient = type == DashboardType.EMPTY
            && !gradient.isNullOrEmpty()
}

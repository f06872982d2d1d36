/*
 * Bundles what the dashboard screen draws: the background, an optional sponsor, a centred image or
 * animation, and flags for the play button and logo; the JvmName annotations give the boolean
 * getters is-prefixed names for Java callers.
 */
package dashboard

import com.lanrirel.domain.data.local.model.base.AnimationItem
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.SponsorItem

data class DashboardModel(
    val background: DashboardBackgroundModel,
    val sponsor: SponsorItem?,
    val centeredImage: ImageItem?,
    val centeredAnimation: AnimationItem?,
    @get:JvmName("isShowPlayButton") val showPlayButton: Boolean,
    @get:JvmName("isShowLogo") val showFantacalcioLogo: Boolean
)

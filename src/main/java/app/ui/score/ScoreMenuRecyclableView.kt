package app.ui.score

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.RoutingItem
import scorelayouts.LayoutIds

/**
 * One card of the score menu (item_score_menu): server image, title, optional subtitle and their
 * colours. The routing item decides what a tap opens (an internal page, or a partner app by
 * androidAppId).
 */
class ScoreMenuRecyclableView(
    id: RoutingItem?,
    val title: String,
    imageUrl: ImageItem?,
    private val titleTextColor: ColorItem?,
    private val subTitleTextColor: ColorItem?,
    val androidAppId: String?,
    val firebaseTag: String?,
    val subtitle: String? = null,
    val backgroundColors: List<ColorItem>? = null,
) : ListItem {

    val routingItem: RoutingItem? = id

    val backgroundImage: ImageItem? = imageUrl

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_MENU

    override fun getSearchText(): String = title

    /** A card without an image gets a plain shape in the first background colour. */
    fun resolveBackgroundDrawable(context: Context): Drawable? =
        if (backgroundImage != null) null
        else GradientDrawable().apply {
            cornerRadius = 8 * context.resources.displayMetrics.density
            setColor(backgroundColors?.firstOrNull()?.let { parse(context, it) } ?: Color.DKGRAY)
        }

    fun resolveTitleColor(context: Context): Int = titleTextColor?.let { parse(context, it) } ?: Color.WHITE

    fun resolveSubTitleColor(context: Context): Int = subTitleTextColor?.let { parse(context, it) } ?: Color.WHITE

    fun buildTitleText(context: Context): String = listOfNotNull(title, subtitle).joinToString(", ")

    private fun parse(context: Context, color: ColorItem): Int {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        return Color.parseColor(if (night) color.dark else color.light)
    }
}

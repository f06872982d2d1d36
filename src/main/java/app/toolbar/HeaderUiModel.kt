/*
 * Holds the data for one header and turns parts of it into Android resources for a given Context.
 * Drawables come from the optional resource ids. The background color comes from one of three
 * color tokens, chosen by whether the first server color, in its night or day variant, is light.
 */
package app.toolbar

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.res.ColorToken
import app.res.DefaultResources
import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.RoutingItem
import utils.ColorUtils

data class HeaderUiModel(
    val headerItemId: HeaderItemIdEnum,
    val serverImage: ImageItem? = null,
    val imageResourceId: Int? = null,
    val useGradientForeground: Boolean = false,
    val backgroundColors: List<ColorItem>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val routingItem: RoutingItem? = null,
    val navigationIcon: Int? = DefaultResources.defaultNavigationIcon
) {

    /**
     * Reads only the first entry, so the caller must pass a non-empty list, which
     * getBackgroundColor checks first. In night mode the dark string is parsed, otherwise the
     * light one. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private fun isLightBackground(context: Context, backgroundColors: List<ColorItem>): Boolean =
        if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
            ColorUtils.isLightColor(Color.parseColor(backgroundColors[0].dark))
        } else {
            ColorUtils.isLightColor(Color.parseColor(backgroundColors[0].light))
        }

    fun getImageResourceDrawable(context: Context): Drawable? =
        imageResourceId?.let {
            ContextCompat.getDrawable(context, it)
        }

    /**
     * Returns null when navigationIcon was explicitly set to null; omitting the argument keeps
     * DefaultResources.defaultNavigationIcon.
     */
    fun getNavigationIconDrawable(context: Context): Drawable? =
        navigationIcon?.let {
            ContextCompat.getDrawable(context, it)
        }

    /**
     * A null or empty backgroundColors resolves noBackground. Otherwise, in day mode, a light
     * first light-variant resolves lightBackground and a dark one resolves darkBackground.
     */
    fun getBackgroundColor(context: Context): Int =
        if (!backgroundColors.isNullOrEmpty()) {
            if (isLightBackground(context, backgroundColors)) {
                ColorUtils.resolveColor(ColorToken.lightBackground, context)
            } else {
                ColorUtils.resolveColor(ColorToken.darkBackground, context)
            }
        } else {
            ColorUtils.resolveColor(ColorToken.noBackground, context)
        }
}

/*
 * Row data for one titled entry with an image, a name and a points badge, which may be clickable.
 * By default it has no name, zero points and is not clickable, but showPoints must always be
 * passed. The badge text is fixed at construction, while the tint is computed on each call.
 */
package app.prediction.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.R
import com.lanrirel.domain.data.local.model.base.ImageItem
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import utils.ColorUtils

data class TitledPointsItem(
    val title: String?,
    val image: ImageItem?,
    val name: String? = null,
    private val points: Float = 0f,
    val isClickable: Boolean = false,
    private val showPoints: Boolean
): ListItem {
    /**
     * With showPoints false this is "-", even when points keeps its default of 0.
     */
    val pointsText: String = if (showPoints) "${points.formatFloat(false)}pt" else "-"

    /**
     * Depends only on nullness, so any non-null title counts.
     */
    val isTitled = title != null

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_results_predictions_initial_menu_voice

    fun pointsDrawable(context: Context): Drawable? {
        val pointsBackground = ContextCompat.getDrawable(context, R.drawable.points_background)

        when {
            // 0 or -0 gives points_zero, positive gives points_positive, and negative or NaN gives
            // points_negative.
            points == 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_zero, context))
            points > 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_positive, context))
            else -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_negative, context))
        }

        return pointsBackground
    }
}

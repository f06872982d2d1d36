/*
 * Row data for a container that groups child list items under an optional title and shows one
 * points badge. The badge text is fixed at construction, and the badge tint is chosen on each call
 * from the sign of points.
 */
package app.prediction.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.R
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import utils.ColorUtils

data class MultiChoiceContainerItem(
    val title: String?,
    val items: List<ListItem>,
    private val points: Float,
    private val showPoints: Boolean
): ListItem {
    /**
     * When showPoints is false the text is "-", so the value is hidden even though it is still
     * used for the tint.
     */
    val pointsText: String = if (showPoints) "${points.formatFloat(false)}pt" else "-"

    /**
     * Depends only on nullness, so any non-null title marks the container as titled.
     */
    val isTitled = title != null

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_initial_result_multi_choice_container

    fun pointsDrawable(context: Context): Drawable? {
        val pointsBackground = ContextCompat.getDrawable(context, R.drawable.points_background)

        when {
            // 0 or -0 gives points_zero, positive gives points_positive, and negative or NaN falls
            // to points_negative.
            points == 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_zero, context))
            points > 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_positive, context))
            else -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_negative, context))
        }

        return pointsBackground
    }
}

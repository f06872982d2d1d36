/*
 * List row for a group header with a name and a points total. pointsText is fixed at construction:
 * it shows the formatted points with a pt suffix, or a dash when showPoints is false.
 * loadPointsIcon fetches the default icon and tints it according to the sign of points.
 */
package app.model2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import resources.ColorIds
import resources.LayoutIds
import resources.PredictionDefaults
import utils.ColorUtils

data class GroupHeaderRecyclableView(
    val name: String,
    val points: Float = 0f,
    val showPoints: Boolean = true
) : ListItem {

    val pointsText = (if (showPoints) "${points.formatFloat(false)}pt" else "-")

    fun loadPointsIcon(context: Context): Drawable? {
        val icon = ContextCompat.getDrawable(context, PredictionDefaults.defaultIcon)
        // Set the color for the icon points
        if (points == 0F) {
            icon?.setDrawableColor(ColorUtils.getColor(ColorIds.neutralColor, context))
        } else {
            if (points > 0F) {
                icon?.setDrawableColor(ColorUtils.getColor(ColorIds.positiveColor, context))
            } else {
                icon?.setDrawableColor(ColorUtils.getColor(ColorIds.negativeColor, context))
            }
        }
        // May be null when the drawable lookup fails; the tint calls are then skipped.
        return icon
    }

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.groupHeader
    }
}

/*
 * Holds one match row of a prediction results list. The constructor inputs are turned once into
 * display strings and visibility flags. The icon and label getters resolve resources against the
 * Context passed in, each time they are called. getLayoutId returns the same layout whatever
 * factory is passed.
 */
package app.prediction.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.base.MatchStatusEnum
import com.lanrirel.domain.data.local.model.base.TeamItem
import resources.ColorIds
import resources.LayoutIds
import resources.PredictionDefaults
import resources.StringIds
import utils.ColorUtils

data class MatchResultsPredictionsRecyclableView(
        val id: Int,
        val homeTeam: TeamItem,
        val awayTeam: TeamItem,
        val homeResult: Int,
        val awayResult: Int,
        val resultAfterRegularTime: String,
        val points: Float,
        val played: Boolean,
        val status: MatchStatusEnum,
        val predictionModel: PredictionOutputModel
) : ListItem {
    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.matchResultsPredictions
    }

    /**
     * The derived values are body properties, computed once when the instance is built. They take
     * no part in equals, hashCode or toString, and copy() recomputes them from its new arguments.
     */
    val matchTitle: String = "${homeTeam.name} - ${awayTeam.name}"
    /**
     * An unplayed match shows "-" for both scores, even when homeResult and awayResult hold
     * numbers.
     */
    val homeResultText: String = if (played) homeResult.toString() else "-"
    val awayResultText: String = if (played) awayResult.toString() else "-"
    /**
     * True when the match is played or its status is anything but DEFAULT. An unplayed match with
     * a non-DEFAULT status still shows the result area, and its scores read "-".
     */
    val isResultShown: Boolean = (played || (status != MatchStatusEnum.DEFAULT))
    val hasNonDefaultStatus: Boolean = (status != MatchStatusEnum.DEFAULT)
    val isPlayedWithDefaultStatus: Boolean = (played && (status == MatchStatusEnum.DEFAULT))
    val pointsText: String = points.formatFloat(false)

    // Tints the icon by the sign of the points
    fun getPointsIcon(context: Context): Drawable? {
        val drawable: Drawable? = ContextCompat.getDrawable(context,
                PredictionDefaults.defaultIcon)
        // Zero is an exact comparison, so a tiny value such as 0.001f takes the positive color.
        if (points == 0f)
            drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorNeutral, context))
        else if (points > 0f)
            drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorPositive, context))
        else
            drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorNegative, context))
        return drawable
    }

    fun getStatusIcon(context: Context): Drawable? {
        val drawable: Drawable? = ContextCompat.getDrawable(context,
                PredictionDefaults.defaultIcon)
        // A status whose backgroundColorAttr is null leaves the drawable with its own color.
        status.backgroundColorAttr?.also {
            drawable?.setDrawableColor(ColorUtils.resolveColor(it, context))
        }
        return drawable
    }

    fun getFormattedPoints(context: Context): String {
        return context.getString(StringIds.formatPoints, pointsText)
    }

    fun getStatusLabel(context: Context): String {
        // A status with no label yields an empty string, not null.
        return status.label?.let { context.getString(it) } ?: ""
    }
}

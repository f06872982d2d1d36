/*
 * Describes one match row: an id, home and away teams, enabled and played flags, a timestamp, date
 * text and an optional prediction. The title joins the two team names with a dash, so teams named
 * A and B give "A - B". Status text, tint and icon are looked up from the played flag on every
 * call, and the layout id is fixed. A countdown input exists only when the row is enabled, so
 * callers of getCountdown must handle null.
 */
package app.predictions.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.predictions.ColorIds
import app.predictions.LayoutIds
import app.predictions.PredictionDefaults
import app.predictions.StringIds
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.domain.widget.CountdownTextView

/**
 * Equality and hashCode cover the constructor properties, including the private flags, but not
 * title or countdownView, which are declared in the body.
 */
data class MatchPredictionsRecyclableView(
    val id: Int,
    val homeTeam: TeamItem,
    val awayTeam: TeamItem,
    private val enabled: Boolean,
    private val played: Boolean,
    val timestampERT: Long,
    private val predictionModel: PredictionOutputModel?,
    val date: String
) : ListItem {

    // Match prediction teams
    val title = "${homeTeam.name} - ${awayTeam.name}"

    // Countdown only for enabled matches; 900000 ms = 15 minutes
    private val countdownView = if (enabled) {
        CountdownTextView.CountdownInput(
            timestampERT = timestampERT,
            criticalTimeRangeInMilliseconds = 900000L,
            lifecycleOwnerTag = "low_predictions"
        )
    } else {
        null
    }

    fun isEnabled() = enabled

    fun getStatusText(context: Context): String =
        context.getString(if (played) StringIds.played else StringIds.notPlayed)

    fun getStatusColor(context: Context): ColorStateList? =
        if (played) {
            ContextCompat.getColorStateList(context, ColorIds.played)
        } else {
            ContextCompat.getColorStateList(context, ColorIds.notPlayed)
        }

    fun getStatusIcon(context: Context): Drawable? =
        if (played) {
            // mutate() keeps tint changes on this icon from spreading to other drawables loaded
            // from the same resource.
            ContextCompat.getDrawable(context, PredictionDefaults.playedIcon)?.mutate()
        } else {
            ContextCompat.getDrawable(context, PredictionDefaults.notPlayedIcon)?.mutate()
        }

    override fun getLayoutRes(viewHolderFactory: ViewHolderFactory): Int =
        LayoutIds.matchPredictions

    fun getCountdown(): CountdownTextView.CountdownInput? = countdownView

    fun getPrediction(): PredictionOutputModel? = predictionModel
}

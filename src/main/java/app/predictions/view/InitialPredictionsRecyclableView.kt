/*
 * Describes one list row with a title, optional subtitle and background image, a played flag, an
 * event timestamp and an optional prediction. The status label, tint and icon are looked up from
 * the played flag against the given Context on every call. The list gets a fixed layout id. A
 * countdown input is built once per instance from the timestamp and handed back unchanged.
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
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.widget.CountdownTextView

/**
 * As a data class, equals and hashCode cover only the constructor properties, including the
 * private ones; countdownView, declared in the body, is left out.
 */
data class InitialPredictionsRecyclableView(
    val title: String,
    val subtitle: String? = null,
    val backgroundImage: ImageItem? = null,
    private val played: Boolean = false,
    private val timestampERT: Long,
    private val predictionModel: PredictionOutputModel?
) : ListItem {

    // 900000 ms = 15 minutes
    private val countdownView = CountdownTextView.CountdownInput(
        timestampERT = timestampERT,
        criticalTimeRangeInMilliseconds = 900000L,
        lifecycleOwnerTag = "low_predictions"
    )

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
            // mutate() gives this row its own drawable state, so tinting the icon does not change
            // other users of the same drawable resource.
            ContextCompat.getDrawable(context, PredictionDefaults.playedIcon)?.mutate()
        } else {
            ContextCompat.getDrawable(context, PredictionDefaults.notPlayedIcon)?.mutate()
        }

    override fun getLayoutRes(viewHolderFactory: ViewHolderFactory): Int =
        LayoutIds.initialPredictions

    fun getCountdown(): CountdownTextView.CountdownInput = countdownView

    fun getPrediction(): PredictionOutputModel? = predictionModel
}

/*
 * Turns a match prediction into ready-to-bind strings, sign flags and tinted backgrounds for one
 * results row. Its inputs are the home and away results for each half, the points for each half
 * guess, the outcome sign with its points, and a superbonus. Point texts and result strings are
 * fixed at construction, and the point texts show "-" when showPoints is false. Backgrounds and
 * half-time summaries need a Context and are rebuilt on every call.
 */
package app.prediction.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.R
import com.lanrirel.domain.model.PredictionSign
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import utils.ColorUtils

data class MatchResultPredictionItem(
    private val homeResultFirstTime: Int,
    private val homeResultSecondTime: Int,
    private val awayResultFirstTime: Int,
    private val awayResultSecondTime: Int,
    private val pointsGuessFirstTime: Float,
    private val pointsGuessSecondTime: Float,
    private val outcome: PredictionSign,
    private val pointsOutcome: Float,
    private val superbonus: Float,
    val showPoints: Boolean,
    val realResultFirstTime: String?,
    val realResultSecondTime: String?,
    val firstTimeTitle: String,
    val finalTimeTitle: String,
    val comboScoreTitle: String,
    val signTitle: String
) : ListItem {

    /**
     * With showPoints true this is the formatFloat text followed by "pt"; with showPoints false it
     * is "-" whatever the value. The next three texts follow the same rule.
     */
    val pointsGuessFirstTimeText: String = if (showPoints) "${pointsGuessFirstTime.formatFloat(false)}pt" else "-"

    val pointsGuessSecondTimeText: String = if (showPoints) "${pointsGuessSecondTime.formatFloat(false)}pt" else "-"

    val pointsOutcomeText: String = if (showPoints) "${pointsOutcome.formatFloat(false)}pt" else "-"

    val superbonusText: String = if (showPoints) "${superbonus.formatFloat(false)}pt" else "-"

    /**
     * At most one of the three sign flags is true, because each one compares outcome with a
     * different constant.
     */
    val isAwaySign: Boolean
        get() = PredictionSign.AWAY == outcome

    val isDrawSign: Boolean
        get() = PredictionSign.DRAW == outcome

    val isHomeSign: Boolean
        get() = PredictionSign.HOME == outcome

    /**
     * Names the Java getter hasSuperbonus instead of getHasSuperbonus. Any nonzero superbonus
     * counts, negative values included.
     */
    @get:JvmName("hasSuperbonus")
    val hasSuperbonus: Boolean
        get() = superbonus != 0f

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_results_predictions_match_first_second_time

    /**
     * Fills second_time_text with the second-half home result, away result and formatted points,
     * in that order, whether or not showPoints is set.
     */
    fun formatSecondTimeText(context: Context) = context.getString(
        R.string.second_time_text,
        homeResultSecondTimeText,
        awayResultSecondTimeText,
        pointsGuessSecondTime.formatFloat(false)
    )

    /**
     * The tint follows the sign of the points: 0 or -0 gives points_zero, above 0 gives
     * points_positive, and anything else gives points_negative, NaN included since both tests
     * fail. If the resource yields null, null is returned.
     */
    fun firstTimeGuessDrawable(context: Context): Drawable? {
        val pointsBackground = ContextCompat.getDrawable(context, R.drawable.points_background)

        when {
            pointsGuessFirstTime == 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_zero, context))
            pointsGuessFirstTime > 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_positive, context))
            else -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_negative, context))
        }

        return pointsBackground
    }

    /**
     * Same three-way tint rule, applied to the outcome points.
     */
    fun pointsOutcomeDrawable(context: Context): Drawable? {
        val pointsBackground = ContextCompat.getDrawable(context, R.drawable.points_background)

        when {
            pointsOutcome == 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_zero, context))
            pointsOutcome > 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_positive, context))
            else -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_negative, context))
        }

        return pointsBackground
    }

    fun secondTimeGuessDrawable(context: Context): Drawable? {
        val pointsBackground = ContextCompat.getDrawable(context, R.drawable.points_background)

        when {
            pointsGuessSecondTime == 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_zero, context))
            pointsGuessSecondTime > 0f -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_positive, context))
            else -> pointsBackground?.setDrawableColor(ColorUtils.getColor(R.color.points_negative, context))
        }

        return pointsBackground
    }

    /**
     * Declared below the methods but still set during construction, before any method can run.
     */
    val homeResultFirstTimeText: String = "$homeResultFirstTime"
    val homeResultSecondTimeText: String = "$homeResultSecondTime"
    val awayResultFirstTimeText: String = "$awayResultFirstTime"
    val awayResultSecondTimeText: String = "$awayResultSecondTime"

    fun formatFirstTimeText(context: Context) = context.getString(
        R.string.first_time_text,
        homeResultFirstTimeText,
        awayResultFirstTimeText,
        pointsGuessFirstTime.formatFloat(false)
    )
}

/*
 * List row for one match outcome worth a given number of points, with an optional prediction
 * input. Because outcome can be reassigned, the isHome, isDraw and isAway getters re-read it on
 * every access, while pointsText is fixed when the object is built.
 */
package app.model2

import android.content.Context
import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import resources.LayoutIds
import resources.StringIds

data class DailyPredictionGuessOutcomeRecyclableView(
    var outcome: PredictionSign,
    val prediction: PredictionStepModel.PredictionInput?,
    val points: Float
) : ListItem {

    /**
     * Computed once at construction, so it does not follow later changes.
     */
    val pointsText = "${points.formatFloat(false)}pt"

    /**
     * Maps HOME to "1", DRAW to "X" and AWAY to "2", then passes that sign and the formatted
     * points into one shared format string; the when covers all three signs, so no else branch is
     * needed.
     */
    fun getOutcomeLabel(context: Context): String {
        return when (outcome) {
            PredictionSign.HOME -> context.getString(
                StringIds.guessOutcomeLabel,
                "1",
                points.formatFloat(false)
            )
            PredictionSign.DRAW -> context.getString(
                StringIds.guessOutcomeLabel,
                "X",
                points.formatFloat(false)
            )
            PredictionSign.AWAY -> context.getString(
                StringIds.guessOutcomeLabel,
                "2",
                points.formatFloat(false)
            )
        }
    }

    val isHome get(): Boolean = PredictionSign.HOME == outcome

    val isDraw get(): Boolean = PredictionSign.DRAW == outcome

    val isAway get(): Boolean = PredictionSign.AWAY == outcome

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.guessOutcome
    }
}

/*
 * Immutable list row for a guess result: a title, a result UI model, titles and point values for
 * the first and second half, and optional first-half and final-score prediction inputs. By default
 * it shows radial stripes and animates neither points value; the list picks its layout through
 * getViewType.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.predictions.draridor.model.GuessResultUIModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import resources.LayoutIds

data class DailyPredictionGuessResult(
    val title: String,
    val model: GuessResultUIModel,
    val firstHalfTitle: String,
    val secondHalfTitle: String,
    val pointsGuessFirstTime: Float,
    val pointsGuessSecondTime: Float,
    val firstHalfPrediction: PredictionStepModel.PredictionInput?,
    val finalScorePrediction: PredictionStepModel.PredictionInput?,
    val showRadialStripes: Boolean = true,
    val animateGuessFirstTimePoints: Boolean = false,
    val animateGuessSecondTimePoints: Boolean = false
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.guessResult
    }
}

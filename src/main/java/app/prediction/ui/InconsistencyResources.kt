package app.prediction.ui

import androidx.annotation.StringRes
import com.lanrirel.predictions.draridor.model.PredictionInconsistencyType
import app.resources.StringIds

/**
 * Returns the title string resource for this [PredictionInconsistencyType].
 */
@StringRes
fun PredictionInconsistencyType.getTitleRes(): Int = when (this) {
    // The when has no else branch, so a new PredictionInconsistencyType constant will not compile
    // until it is mapped here and in getMessageRes.
    PredictionInconsistencyType.NOT_PLAYED -> StringIds.notPlayedTitle
    PredictionInconsistencyType.SCORE -> StringIds.scoreTitle
}

/**
 * Returns the message string resource for this [PredictionInconsistencyType].
 */
@StringRes
fun PredictionInconsistencyType.getMessageRes(): Int = when (this) {
    PredictionInconsistencyType.NOT_PLAYED -> StringIds.notPlayedMessage
    PredictionInconsistencyType.SCORE -> StringIds.scoreMessage
}

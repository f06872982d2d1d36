/*
 * Declares a one-method contract that turns a prediction output model, a feed, a result user and a
 * match id into a Flow of list items.
 */
package app.predictions.results

import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionsResultUser
import app.list2.ListItem
import kotlinx.coroutines.flow.Flow

interface PredictionResultBuilder2 {
    fun buildResult(
        predictionModel: PredictionOutputModel,
        predictionsFeed: PredictionsFeed,
        predictionsResultUser: PredictionsResultUser,
        matchId: Int
    ): Flow<List<ListItem>>
}

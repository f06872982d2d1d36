/*
 * Wraps a single results string as a list item whose view type is the initial-prediction-result
 * layout, whatever factory is passed in.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.ListItem
import app.list2.ViewHolderFactory

data class InitialPredictionResultView(
    val results: String
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = LayoutIds.INITIAL_PREDICTION_RESULT

    override fun toString() = "InitialPredictionResult(results=$results)"
}

/*
 * Header row for a prediction, carrying a title, an optional subtitle and image, and the
 * prediction model.
 */
package app.prediction.items

import android.content.Context
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.base.ImageItem
import app.R
import app.list2.ListItem
import app.list2.ViewHolderFactory

data class PredictionHeaderItem(
    val title: String,
    val subtitle: String? = null,
    val image: ImageItem? = null,
    val prediction: PredictionOutputModel
) : ListItem {


    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_results_predictions_initial


    /**
     * Joins title and subtitle with "; ", so "Final" and "Group A" give "Final; Group A". A null
     * or blank subtitle yields the title alone.
     */
    fun buildDescription(context: Context): String {
        return title + (if(subtitle.isNullOrBlank()) "" else "; $subtitle")
    }

}

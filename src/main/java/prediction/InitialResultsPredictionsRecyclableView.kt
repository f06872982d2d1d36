package prediction

import android.content.Context
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.base.ImageItem
import app.R
import app.list2.ListItem
import app.list2.ViewHolderFactory

data class InitialResultsPredictionsRecyclableView(
    val title: String,
    val subtitle: String? = null,
    val backgroundImage: ImageItem? = null,
    val predictionModel: PredictionOutputModel
) : ListItem {


    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_initial_results_predictions


    fun buildDescription(context: Context): String {
        // A null or blank subtitle leaves the title alone; title "A" and subtitle "B" give "A; B".
        return title + (if(subtitle.isNullOrBlank()) "" else "; $subtitle")
    }

}

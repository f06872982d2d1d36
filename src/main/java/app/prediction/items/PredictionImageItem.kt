/*
 * Row data with an optional image and an optional name, both passed straight through, bound to the
 * multi-choice voice layout.
 */
package app.prediction.items

import app.R
import com.lanrirel.domain.data.local.model.base.ImageItem
import app.list2.ListItem
import app.list2.ViewHolderFactory

data class PredictionImageItem(val image: ImageItem?, val name: String?): ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        R.layout.item_results_predictions_initial_menu_multi_choice_voice
}

/*
 * Single-field list row that wraps one soccer player result and reports the bestWorstPlayerResult
 * layout as its view type.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem
import resources.LayoutIds

data class DailyPredictionBestWorstPlayerResult(
    val player: SoccerPlayerItem
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.bestWorstPlayerResult
    }
}

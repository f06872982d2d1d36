/*
 * A list row showing a single subtitle string, with a fixed layout; the subtitle decides equality
 * between rows.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class BestFourSubtitleView(
    val subtitle: String
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BEST_FOUR_SUBTITLE
    }

    override fun toString(): String {
        return "DailyPredictionBestFourSubtitle(subtitle=$subtitle)"
    }

}

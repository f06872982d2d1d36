/*
 * An end-of-list row for the best-four list that always resolves to one layout; goneUnless only
 * affects equality, hashing and toString.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class BestFourEndListView(
    private val goneUnless: Boolean = true
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BEST_FOUR_END_LIST
    }

    override fun toString(): String {
        return "DailyPredictionBestFourEndList(goneUnless=$goneUnless)"
    }

}

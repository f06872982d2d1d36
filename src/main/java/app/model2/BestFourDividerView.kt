/*
 * A stateless divider row in the best-four list that always resolves to the same layout;
 * goneUnless only affects equality, hashing and toString.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class BestFourDividerView(
    private val goneUnless: Boolean = true
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BEST_FOUR_DIVIDER
    }

    override fun toString(): String {
        return "DailyPredictionBestFourDivider(goneUnless=$goneUnless)"
    }

}

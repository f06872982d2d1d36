/*
 * A row showing a bonus points amount as a formatted label with a fixed layout.
 */
package app.model2

import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class BonusPointsView(
    private val points: Float = 0f
): ListItem {

    /**
     * The label is computed once at construction. Since points is immutable, it always matches
     * points.
     */
    val label: String = "${points.formatFloat(showSign = false)}pt"

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BONUS_POINTS
    }

    override fun toString(): String {
        return "BonusRecyclableView(points=$points)"
    }

}

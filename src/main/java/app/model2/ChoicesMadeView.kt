/*
 * A row summarising how many choices are made out of a total.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class ChoicesMadeView(
    var made: Int,
    val total: Int
) : ListItem {

    /**
     * The summary is fixed at construction: made 2 and total 5 give "2/5". Assigning made later
     * leaves it unchanged.
     */
    val summary: String = "$made/$total"

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.CHOICES_MADE
    }

    override fun toString(): String {
        return "ChoicesMadeRecyclableView(made=$made, total=$total)"
    }

}

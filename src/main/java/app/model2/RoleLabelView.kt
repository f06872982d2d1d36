/*
 * A role label row with an optional text and a fixed layout.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class RoleLabelView(
    val label: String? = null
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.ROLE_LABEL
    }

    override fun toString(): String {
        return "ChoosePlayersRoleLabelRecyclableView(label=$label)"
    }

}

package app.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.userprofile.model.UserProfileOtherOperation
import com.lanrirel.willy.R

/**
 * One row of the other-operations page (item_other_operation): the operation, the colour resource
 * of its text and icon, its label and its icon resource.
 */
data class OtherOperationItem(
    val operation: UserProfileOtherOperation,
    val color: Int,
    val text: String,
    val icon: Int
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_other_operation
}

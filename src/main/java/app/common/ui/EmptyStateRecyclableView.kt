package app.common.ui

import android.graphics.drawable.Drawable
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.sytara.R

/** A list's empty state: an icon over a message. */
data class EmptyStateRecyclableView(val icon: Drawable?, val message: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = R.layout.item_common_empty_state
}

package app.items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/** The avatar and gamer-name row of the edit-profile page (item_edit_game_profile). */
data class ItemState(
    val imageUrl: String,
    val text: String
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_edit_game_profile
}

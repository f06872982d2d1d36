package items

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.CommonViewTypes
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.SoccerPlayerEventsUiModel

/** The soccer-player dialog's first row: name with points, photo and points icon. */
data class SoccerPlayerHeaderItem(val model: SoccerPlayerEventsUiModel) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        CommonViewTypes.ITEM_SOCCERPLAYER_EVENTS_HEADER_DIALOG
}

/** One event of the player: its icon, label and points. */
data class EventItem(val imageResId: ImageItem?, val eventRes: String, val pointRes: Float) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        CommonViewTypes.ITEM_SOCCERPLAYER_EVENT_DIALOG
}

/** The row shown instead of the events when the player has none. */
data class EmptyEventsItem(val text: String) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        CommonViewTypes.ITEM_SOCCERPLAYER_NO_EVENTS_DIALOG
}

/*
 * Describes one participant row for the list adapter: it names the row layout and derives a status
 * colour and an optional action icon from isBlocked and showAction.
 */
package garviVik.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.util.colorOrNull
import garviVik.R

data class GarviVikParticipantRecyclableView(
    val id: Long,
    val image: String,
    val username: String,
    var isBlocked: Boolean,
    val isAdmin: Boolean,
    val showAction: Boolean
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory) =
        R.layout.row_mini_league_participant

    fun getStatusColor(context: Context): Int? =
        (if (isBlocked) R.color.participant_blocked else R.color.participant_unblocked).colorOrNull(context)

    /**
     * An icon is returned only when showAction is set, and it matches isBlocked: a blocked
     * participant gets the unblock icon, any other participant the block icon.
     */
    fun getActionIcon(context: Context): Drawable? = when {
        showAction && isBlocked -> ContextCompat.getDrawable(context, R.drawable.ic_outline_unblock_image)
        showAction && isBlocked.not() -> ContextCompat.getDrawable(context, R.drawable.ic_block_image)
        else -> null
    }
}

/*
 * Holds one notification as a ListItem for the list2 framework. Equality and hashing cover all
 * seven fields. It always reports the same fixed view type, and its mutable read flag selects the
 * status value returned by getStatusText.
 */
package app.notifications

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.resources.IconResources
import app.resources.UserProfileBR
import utils.ColorUtils
import com.lanrirel.domain.data.local.model.base.RoutingItem

class NotificationRecyclableView(
        val id: String,
        val title: String?,
        val content: String?,
        val date: String?,
        var read: Boolean,
        val type: Int,
        val routingItem: RoutingItem?
) : ListItem {

    /**
     * Returns the same constant whatever the factory or field values are.
     */
    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = UserProfileBR.NOTIFICATION_VIEW_TYPE

    /**
     * Two items are equal only if every field matches, nullable ones included, so changing read
     * alone makes an item differ from its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRecyclableView) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (date != other.date) return false
        if (read != other.read) return false
        if (type != other.type) return false
        if (routingItem != other.routingItem) return false

        return true
    }

    /**
     * Combines the fields in the same order with multiplier 31, and null fields count as 0. Items
     * that are equal therefore hash the same, but flipping read changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + read.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (routingItem?.hashCode() ?: 0)
        return result
    }

    /**
     * Despite its name, this returns what ColorUtils.resolveColor gives for STATUS_READ when read
     * is true, otherwise for STATUS_UNREAD.
     */
    fun getStatusText(context: Context): Int
            = if (read) ColorUtils.resolveColor(IconResources.STATUS_READ, context)
            else ColorUtils.resolveColor(IconResources.STATUS_UNREAD, context)

    override fun toString(): String =
            "NotificationRecyclableView(id=$id, title=$title, content=$content, date=$date, read=$read, type=$type, routingItem=$routingItem)"

}

package app.items

import android.content.Context
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.willy.R

/**
 * One avatar of the edit-avatar grid (item_avatar). The avatar's name is its id and the image the
 * binding loads; the checked one is drawn opaque with a thicker, coloured stroke.
 */
class AvatarState(
    val avatar: String,
    avatarSelected: Boolean = false
) : ListItem {

    val avatarId: String get() = avatar

    var isChecked: Boolean = avatarSelected

    val imageUrl: String get() = avatar

    val opacity: Float get() = if (isChecked) 1f else 0.6f

    fun getStrokeColor(context: Context): Int =
        ContextCompat.getColor(context, if (isChecked) R.color.profile_avatar_selected else R.color.profile_avatar_unselected)

    fun getStrokeWidth(context: Context): Float =
        context.resources.getDimension(if (isChecked) R.dimen.profile_avatar_stroke_selected else R.dimen.profile_avatar_stroke)

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = R.layout.item_avatar
}

/*
 * A bonus label row with an optional icon and an optional text. The icon is stored as a resource
 * id and loaded only when asked for.
 */
package app.model2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds

data class BonusLabelView(
    private val iconResourceId: Int? = null,
    val label: String? = null
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BONUS_LABEL
    }

    fun loadIcon(context: Context): Drawable? {
        // A null id returns null without touching resources. Otherwise the result is whatever
        // ContextCompat returns for that id.
        return iconResourceId?.let { id ->
            ContextCompat.getDrawable(context, id)
        }
    }

    override fun toString(): String {
        return "ChoosePlayersBonusLabelRecyclableView(iconResourceId=$iconResourceId, label=$label)"
    }

}

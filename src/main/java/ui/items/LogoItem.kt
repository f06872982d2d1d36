/*
 * A list item that shows a logo drawable given by resource id. It reports the LOGO view type for
 * any factory.
 */
package ui.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import menu.MenuViewTypes

data class LogoItem (
        @DrawableRes private val logoResourceId : Int
) : ListItem {

    /**
     * Looks up the drawable on each call with the given context's resources and theme; the item
     * itself holds only the id.
     */
    fun loadDrawable(context: Context) : Drawable? {
        return ContextCompat.getDrawable(context, logoResourceId)
    }

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = MenuViewTypes.LOGO

    override fun toString(): String {
        return "LogoItemRecyclableView(logoResourceId=$logoResourceId)"
    }
}

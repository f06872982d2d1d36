/*
 * List row for a section title with optional text, a radial-stripes flag that defaults to on, and
 * an optional drawable resource id that is resolved against a Context on demand.
 */
package app.model2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import resources.LayoutIds

data class DailyPredictionBestFourTitle(
    val title: String? = null,
    val showRadialStripes: Boolean = true,
    @DrawableRes val icon: Int? = null
) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.bestFourTitle
    }

    /**
     * Returns null without touching resources when no icon id is set.
     */
    fun loadIconDrawable(context: Context): Drawable? {
        return icon?.let {
            ContextCompat.getDrawable(
                context,
                it
            )
        }
    }
}

/*
 * Wraps one competition-menu entry for the shared list. getViewType gives the list's
 * ViewHolderFactory a fixed layout id, and the bound view reads routingItemId and text and calls
 * resolveDrawable with its context to get the icon.
 */
package app.ui.score

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.willy.R
import scorelayouts.LayoutIds

/** One card of the competition menu (item_score_competition_menu): its route, title and image. */
class ScoreCompetitionMenuRecyclableView(
    id: RoutingItemIdEnum,
    title: String,
    val stageAppId: String?,
    val image: ImageItem? = null,
) : ListItem {

    val routingItemId: RoutingItemIdEnum = id

    val text: String = title

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_MENU

    /** The card's icon: the route's own drawable (ranking, bracket, scorers). */
    fun resolveDrawable(context: Context): Drawable? = ContextCompat.getDrawable(
        context,
        when (routingItemId) {
            RoutingItemIdEnum.COMPETITION_RANKING -> R.drawable.ic_score_menu_ranking
            // Any route other than ranking and bracket falls through to the scorer icon, not only
            // a scorers route.
            RoutingItemIdEnum.COMPETITION_BRACKET -> R.drawable.ic_score_menu_bracket
            else -> R.drawable.ic_score_menu_scorer
        }
    )
}

/*
 * Holds one scorer row for the shared list. The constructor values are exposed as strings for the
 * bound view, and the content description is built from the same place, name and goals.
 */
package app.ui.score

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.willy.R
import scorelayouts.LayoutIds

/** One top scorer (item_score_competition_scorer): place, player, photo and goals. */
class ScoreCompetitionScorerRecyclableView(
    private val position: Int,
    val id: Int,
    private val name: String,
    image: ImageItem,
    private val goals: Int,
) : ListItem {
    val logo: ImageItem = image
    /**
     * The position is shown as given, with no offset added.
     */
    val title: String get() = position.toString()
    val subtitle: String get() = name
    val footer: String get() = goals.toString()

    fun getContentDescription(context: Context): String =
        context.getString(R.string.score_scorer_description, position, name, goals)

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_COMPETITION_SCORER
}

/*
 * List row for a team at a mutable position in a group of groupSize entries, with every field
 * required. The first and last checks and positionText are recomputed on each read.
 */
package app.model2

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.TeamItem
import resources.LayoutIds
import resources.StringIds

data class GroupTeamTalkBackRecyclableView(
    val predictionId: Int,
    var position: Int,
    val team: TeamItem,
    val groupName: String,
    val groupId: Int,
    val groupSize: Int
) : ListItem {

    /**
     * Positions are treated as 1-based: in a group of 4, position 4 is last and position 1 is
     * first.
     */
    val isNotLastPosition get() = position != groupSize

    val isNotFirstPosition get() = position != 1

    val positionText get() = position.toString()

    fun getLabel(context: Context): String {
        return context.getString(StringIds.groupTeamPosition, position, team.name)
    }

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.groupTeamTalkBack
    }
}

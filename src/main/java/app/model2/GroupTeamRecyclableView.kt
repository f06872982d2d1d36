/*
 * List row for one team at a mutable position in a named group. The prediction and group ids
 * default to 0, and the read-only flag's getter is named isReadOnly for Java callers.
 */
package app.model2

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.TeamItem
import resources.LayoutIds
import resources.StringIds

data class GroupTeamRecyclableView(
    val predictionId: Int = 0,
    var position: Int,
    val team: TeamItem,
    val groupName: String,
    val groupId: Int = 0,
    @get:JvmName("isReadOnly")
    val readOnly: Boolean = false
) : ListItem {

    /**
     * Re-read on every access, so it follows changes to position.
     */
    val positionText get() = position.toString()

    /**
     * Fills the groupTeamPosition string with the current position and the team name.
     */
    fun getLabel(context: Context): String {
        return context.getString(StringIds.groupTeamPosition, position, team.name)
    }

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.groupTeam
    }
}

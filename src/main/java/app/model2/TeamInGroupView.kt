/*
 * A row showing one team inside a group, with a fixed layout; equality follows the team value
 * alone.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds
import com.lanrirel.domain.data.local.model.base.TeamItem

data class TeamInGroupView(val team: TeamItem): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.TEAM_IN_GROUP
    }

    override fun toString(): String {
        return "TeamInGroupRecyclableView(team=$team)"
    }
}

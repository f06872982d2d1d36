/*
 * Describes a slim match header row for two teams and resolves to the slim match header layout.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.TeamItem

data class MatchHeaderSlimView(
    val homeTeam: TeamItem,
    val awayTeam: TeamItem
) : ListItem {
    /**
     * Built once at construction from both names, e.g. Roma and Lazio give "Roma - Lazio", and
     * left out of equals.
     */
    val matchTitle = "${homeTeam.name} - ${awayTeam.name}"

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = LayoutIds.MATCH_HEADER_SLIM

    override fun toString() = "MatchHeaderSlimRecyclableView(homeTeam=$homeTeam, awayTeam=$awayTeam)"
}

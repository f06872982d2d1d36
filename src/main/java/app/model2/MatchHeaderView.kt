/*
 * Describes a full match header row for two teams and a kickoff timestamp, building the title and
 * the countdown settings once when the item is created.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.domain.widget.CountdownTextView

data class MatchHeaderView(
        val homeTeam: TeamItem,
        val awayTeam: TeamItem,
        val timestampERT: Long
) : ListItem {
    val matchTitle = "${homeTeam.name} - ${awayTeam.name}"
    /**
     * Declared in the class body, so it is excluded from equals and toString; 900000 ms is 15 * 60
     * * 1000.
     */
    val countdown = CountdownTextView.CountdownInput(
            timestampERT = timestampERT,
            // 15 minutes
            criticalTimeRangeInMilliseconds = 900000L,
            lifecycleOwnerTag = "low_predictions"
    )

    override fun getViewType(viewHolderFactory: ViewHolderFactory) = LayoutIds.MATCH_HEADER

    override fun toString() =
            "MatchHeaderRecyclableView(homeTeam=$homeTeam, awayTeam=$awayTeam, timestampERT=$timestampERT)"
}

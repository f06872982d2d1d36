/*
 * Holds one dashboard match and derives its title and, for enabled matches only, a countdown
 * input.
 */
package dashboard

import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.domain.widget.CountdownTextView

data class DashboardMatch(
    val id: Int,
    val homeTeam: TeamItem,
    val awayTeam: TeamItem,
    val timestampERT: Long,
    val stageLabel: String?,
    val isEnabled: Boolean,
    val date: String
) {
    val title = "${homeTeam.name} - ${awayTeam.name}"
    /**
     * Disabled matches get no countdown. Enabled ones count down to timestampERT, using 900000 ms
     * (15 minutes) and the string low_predictions.
     */
    val countdown = if (isEnabled)
        CountdownTextView.CountdownInput(
            timestampERT,
            900000, // 15min

            "low_predictions"
        )
    else null
}

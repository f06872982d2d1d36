/*
 * A ranking row list item that formats its points and relative position for display. It picks a
 * highlighted background for the current team and fills a description string from the formatted
 * values.
 */
package ranking

import android.content.Context
import app.extensions.formatFloat
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.ui.R
import java.text.NumberFormat
import utils.ColorUtils

data class RankingTeamRecyclableView(
    val playerId: Long,

    val talentId: Long,

    val alias: String,

    val points: Float,

    val starterPoints: Float,

    val position: Int,

    val avatar: String,

    val isCurrentTeam: Boolean,

    val positionRelative: Int

) : ListItem {


    /**
     * A position of 0 shows "-" instead of the points.
     */
    val formattedPoints = if (position != 0) {
        points.formatFloat(false)
    } else
        "-"

    /**
     * The check tests position, not positionRelative. NumberFormat follows the default locale, so
     * 1234 may appear as 1,234 or 1.234.
     */
    val formattedPositionRelative = if (position != 0) {
        NumberFormat.getInstance().format(positionRelative)
    } else
        "-"

    override fun typeId(viewHolderFactory: ViewHolderFactory): Int {
        return R.layout.fragment_open_team_single_view_holder
    }

    fun getBackgroundColor(context: Context): Int {
        return if (isCurrentTeam) {
            ColorUtils.getColor(R.color.blue_60, context)
        } else
            ColorUtils.getColor(R.color.neutral_0, context)
    }

    /**
     * The string receives the relative position, alias and points in that order, so an unranked
     * row shows "-" for both numbers.
     */
    fun formatDescription(context: Context): String {
        return context.getString(
            R.string.modal_detailteam_rankrowdesc,
            formattedPositionRelative, alias, formattedPoints
        )
    }
}

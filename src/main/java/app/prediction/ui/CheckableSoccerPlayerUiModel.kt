/*
 * Holds a soccer player's id, name, points, checked flag, talent flag and optional role for one
 * selectable list entry, built by toCheckableUiModel from a feed player. Only checked can change
 * after construction. equals and hashCode use all six fields, so toggling checked changes both,
 * and a hash set or map keyed on such a model no longer finds it after a toggle.
 */
package app.prediction.ui

import android.content.Context
import app.extensions.formatFloat
import com.lanrirel.domain.model.SoccerPlayerRole
import app.resources.StringIds

/**
 * UI model of a soccer player that can be checked.
  **/
class CheckableSoccerPlayerUiModel(
    val id: Int,
    val name: String,
    private val points: Float,
    var checked: Boolean,
    val selectedByTalent: Boolean,
    private val role: SoccerPlayerRole?
) {

    /**
     * Formatted once at construction without a sign; since points is an immutable val, this text
     * never goes stale.
     */
    val formattedPoints: String = points.formatFloat(showSign = false)
    /**
     * Recomputed on each read: 0.5 for a player picked by talent, 1.0 otherwise.
     */
    val pointsMultiplier: Float get() = if (selectedByTalent) 0.5f else 1.0f

    /**
     * Returns the text representation of this soccer player model.
     */
    fun describe(context: Context): String {
        // Both resources get the name and formatted points as format arguments; only the chosen
        // resource differs.
        return if (selectedByTalent) {
            context.getString(StringIds.playerWithTalent, name, formattedPoints)
        } else {
            context.getString(StringIds.player, name, formattedPoints)
        }
    }

    override fun toString(): String {
        return "SoccerPlayerCheckableUiModel(" +
                "id=$id, " +
                "name=$name, " +
                "points=$points, " +
                "checked=$checked, " +
                "selectedByTalent=$selectedByTalent, " +
                "role=$role)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckableSoccerPlayerUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
        // in step with points.hashCode below.
        if (points.compareTo(other.points) != 0) return false
        if (checked != other.checked) return false
        if (selectedByTalent != other.selectedByTalent) return false
        if (role != other.role) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + checked.hashCode()
        result = 31 * result + selectedByTalent.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        return result
    }
}

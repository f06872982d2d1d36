/*
 * Holds one soccer player's display data and resolves Android resources for it on demand: a
 * background chosen by the goalkeeper flag, a role icon tinted with the role's color, and a
 * localized role label. Each resource method takes a Context and looks resources up again on every
 * call instead of caching them. equals and hashCode cover all seven constructor fields.
 */
package app.prediction.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.SoccerPlayerRole
import app.resources.ColorIds
import app.resources.PredictionDefaults
import utils.ColorUtils

/**
 * UI model of a soccer player.
 */
class SoccerPlayerUiModel(
    val id: Int,
    val name: String,
    private val shortName: String,
    val logo: ImageItem,
    private val points: Float,
    val role: SoccerPlayerRole?,
    private val isGoalkeeper: Boolean
) {
    /**
     * Formatted once at construction without a sign, as in the checkable model.
     */
    val formattedPoints: String = points.formatFloat(showSign = false)

    /**
     * Returns the background drawable of the soccer player.
     */
    fun getBackgroundDrawable(context: Context): Drawable? {
        // The choice follows the separate isGoalkeeper flag, not role, so it applies even if the
        // two were built to disagree.
        return if (isGoalkeeper) {
            ContextCompat.getDrawable(context, PredictionDefaults.goalkeeperBackground)
        } else {
            ContextCompat.getDrawable(context, PredictionDefaults.background)
        }
    }

    /**
     * Returns the role icon of the soccer player.
     */
    fun getRoleIcon(context: Context): Drawable? {
        // getDrawable can return null, and every tint below goes through ?., so a missing drawable
        // is returned as null without error.
        val drawable = ContextCompat.getDrawable(context, PredictionDefaults.roleIcon)
        // A null role falls to the else branch, leaving the drawable with its own color.
        when (role) {
            SoccerPlayerRole.GOALKEEPER ->
                drawable?.setDrawableColor(
                    ColorUtils.resolveColor(ColorIds.goalkeeper, context)
                )
            SoccerPlayerRole.DEFENDER ->
                drawable?.setDrawableColor(
                    ColorUtils.resolveColor(ColorIds.defender, context)
                )
            SoccerPlayerRole.MIDFIELDER ->
                drawable?.setDrawableColor(
                    ColorUtils.resolveColor(ColorIds.midfielder, context)
                )
            SoccerPlayerRole.STRIKER ->
                drawable?.setDrawableColor(
                    ColorUtils.resolveColor(ColorIds.striker, context)
                )
            else -> Unit
        }
        return drawable
    }

    /**
     * Returns the role label of the soccer player.
     */
    fun getRoleLabel(context: Context): String? {
        // Null when role is null; otherwise the role's visualCode is used as a string resource id.
        return role?.let { context.getString(it.visualCode) }
    }

    override fun toString(): String {
        return "SoccerPlayerUiModel(" +
                "id=$id, " +
                "name=$name, " +
                "shortName=$shortName, " +
                "logo=$logo, " +
                "points=$points, " +
                "role=$role, " +
                "isGoalkeeper=$isGoalkeeper)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoccerPlayerUiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        if (logo != other.logo) return false
        // compareTo gives Float a total order, so NaN equals NaN, consistent with points.hashCode
        // below.
        if (points.compareTo(other.points) != 0) return false
        if (role != other.role) return false
        if (isGoalkeeper != other.isGoalkeeper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + isGoalkeeper.hashCode()
        return result
    }
}

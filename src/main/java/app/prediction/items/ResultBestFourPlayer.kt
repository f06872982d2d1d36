/*
 * Models one player slot in a predictions results list, built with or without a chosen player. It
 * turns its fields into the name, talent, bonus icon and points that the row layout shows. Text
 * and icons are resolved from the caller's Context at call time. When showPoints is false, the
 * points icon takes the default tint and the points text becomes "-". When hideBonusIcon is true,
 * no bonus icon is returned.
 */
package app.prediction.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem
import resources.ColorIds
import resources.LayoutIds
import resources.PredictionDefaults
import resources.StringIds
import utils.ColorUtils

/**
 * playerNumberInList, player, talent, points and isGoalkeeper are mutable, so the getters reflect
 * whatever values are set before they are called.
 */
data class ResultBestFourPlayer(
        var playerNumberInList: Int? = null,
        var player: SoccerPlayerItem? = null,
        var talent: Talent? = null,
        var points: Float = 0f,
        var isGoalkeeper: Boolean = false,
        val singleChoice: Boolean = false,
        val sectionTitle: String = "",
        val hideBonusIcon: Boolean = false,
        val events: List<PredictionsFeed.SoccerPlayerEvent>,
        val showPoints: Boolean = true
) : ListItem {
    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.resultBestFourPlayer
    }

    fun hasTalent(): Boolean {
        return talent != null
    }

    fun hasPlayer(): Boolean {
        return player != null
    }

    fun getBonusIcon(context: Context): Drawable? {
        // hideBonusIcon takes precedence over isGoalkeeper; otherwise goalkeepers get their own
        // bonus icon.
        return if(!hideBonusIcon){
            if (isGoalkeeper) ContextCompat.getDrawable(context, PredictionDefaults.goalkeeperBonusIcon)
            else ContextCompat.getDrawable(context, PredictionDefaults.bonusIcon)
        } else {
            null
        }
    }

    fun getPlayerName(context: Context): String {
        // With no player, single-choice rows show the unnamed placeholder. Other rows show the
        // number prefix and playerNumberInList, so 3 gives the prefix followed by " 3", and a null
        // number leaves the prefix with a trailing space.
        return if (singleChoice) player?.name ?: context.getString(StringIds.unnamedPlayer)
        else player?.name ?: "${context.getString(StringIds.playerNumberPrefix)} ${playerNumberInList ?: ""}"
    }

    fun getTalentName(context: Context): String {
        // A talent whose name is null still yields the prefix followed by a space.
        return if (hasTalent()) "${context.getString(StringIds.talentPrefix)} ${talent?.name ?: ""}" else ""
    }

    fun getTalentColor(context: Context): Int {
        // Returns a resolved color value rather than a resource id.
        return ColorUtils.resolveColor(if(hasTalent())ColorIds.colorTalent else ColorIds.colorDefault, context)
    }

    // Neutral tint when points are hidden, otherwise tinted by the sign of the points
    fun getPointsIcon(context: Context): Drawable? {
        val drawable: Drawable? = ContextCompat.getDrawable(context,
                PredictionDefaults.talentIcon)
        if(!showPoints){
            drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorDefault, context))
        } else {
            // Zero points here use the default tint, whereas the match row uses a neutral one.
            if (points == 0f)
                drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorDefault, context))
            else if (points > 0f)
                drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorPositive, context))
            else
                drawable?.setDrawableColor(ColorUtils.resolveColor(ColorIds.colorNegative, context))
        }
        return drawable
    }

    fun getPointsText(): String{
        // When points are hidden the text is "-". Otherwise the formatted value gets a "pt" suffix
        // with no space.
        return if (showPoints) "${points.formatFloat(false)}pt" else "-"
    }

}

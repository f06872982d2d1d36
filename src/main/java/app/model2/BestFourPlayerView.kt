/*
 * Holds one player slot of the best-four list and turns its state into what a row shows: icons,
 * colours, title, name and points label. A slot may be empty, with no player or talent, and each
 * getter then falls back to a neutral colour, an empty title or a placeholder name. Points and the
 * goalkeeper flag are set after construction through setters. Because both are constructor
 * properties of a data class, changing them also changes equals and hashCode.
 */
package app.model2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.extensions.formatFloat
import app.extensions.setDrawableColor
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.res.ColorIds
import app.res.LayoutIds
import app.res.PredictionDefaults
import app.res.StringIds
import utils.ColorUtils
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem
import com.lanrirel.predictions.draridor.model.PredictionStepModel

data class BestFourPlayerView(
    private var playerNumberInList: Int? = null,
    var player: SoccerPlayerItem? = null,
    var talent: Talent? = null,
    private var points: Float = 0f,
    private var isGoalkeeper: Boolean = false,
    val isSingleChoice: Boolean = false,
    val sectionTitle: String = "",
    private val hideBonusIcon: Boolean = false,
    val prediction: PredictionStepModel.PredictionInput? = null,
    private val showPoints: Boolean = true
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.BEST_FOUR_PLAYER
    }

    // Tints the points icon by the sign of the points
    fun getPointsIcon(context: Context): Drawable? {
        // Returns null, without tinting, when the drawable cannot be loaded. Otherwise the loaded
        // drawable itself is tinted and returned.
        return ContextCompat.getDrawable(context, PredictionDefaults.POINTS_ICON)?.also { drawable ->

            when {
                // Only exactly 0f counts as neutral. For example, 0.5f is positive and -0.5f is
                // negative.
                points == 0f -> {
                    drawable.setDrawableColor(ColorUtils.getColor(ColorIds.NEUTRAL_COLOR, context))
                }
                points > 0f -> {
                    drawable.setDrawableColor(ColorUtils.getColor(ColorIds.POSITIVE_COLOR, context))
                }
                else -> {
                    drawable.setDrawableColor(ColorUtils.getColor(ColorIds.NEGATIVE_COLOR, context))
                }
            }
        }
    }

    fun hasTalent(): Boolean {
        return talent != null
    }

    fun hasPlayer(): Boolean {
        return player != null
    }

    /**
     * When showPoints is false the label is "-" whatever the points are. Otherwise the formatted
     * number, without a sign, gets a "pt" suffix.
     */
    val pointsLabel: String get() = if (showPoints) "${points.formatFloat(showSign = false)}pt" else "-"

    fun getPlayerIcon(context: Context): Drawable? {
        // hideBonusIcon takes priority: it yields null even for a goalkeeper. Otherwise
        // isGoalkeeper picks between the two icons.
        return if (!hideBonusIcon) {
            if (isGoalkeeper) {
                ContextCompat.getDrawable(context, PredictionDefaults.GOALKEEPER_ICON)
            } else {
                ContextCompat.getDrawable(context, PredictionDefaults.PLAYER_ICON)
            }
        } else {
            null
        }
    }

    fun getTitle(context: Context): String {
        var title = ""

        // With no talent the title stays empty. With a talent whose name is null, the label is
        // followed by a trailing space.
        if (hasTalent()) {
            title = "${context.getString(StringIds.TALENT_LABEL)} ${talent?.name ?: ""}"
        }

        return title
    }

    fun setGoalkeeper(isGoalkeeper: Boolean) {
        this.isGoalkeeper = isGoalkeeper
    }

    fun setPoints(points: Float) {
        this.points = points
    }

    fun getTalentColor(context: Context): Int {
        // The colour depends only on whether a talent is set, not on which one.
        val id = if (hasTalent()) ColorIds.TALENT_COLOR else ColorIds.NEUTRAL_COLOR
        return ColorUtils.getColor(id, context)
    }

    fun getDisplayName(context: Context): String {
        // A player's name always wins. Without one, single-choice rows ask the user to select a
        // player. Other rows show the player-number text plus playerNumberInList, so 3 gives
        // "<label> 3" and null leaves just "<label> ".
        return if (isSingleChoice) {
            player?.name ?: context.getString(StringIds.SELECT_PLAYER)
        } else {
            player?.name ?: "${context.getString(StringIds.PLAYER_NUMBER)} ${playerNumberInList ?: ""}"
        }
    }

    override fun toString(): String {
        return "DailyPredictionBestFourPlayer(playerNumberInList=$playerNumberInList, player=$player, talent=$talent, points=" +
                "$points, isGoalkeeper=$isGoalkeeper, singleChoice=$isSingleChoice, sectionTitle=$sectionTitle, hideBonusIcon=$hideBonusIcon" +
                ", prediction=$prediction, showPoints=$showPoints)"
    }

}

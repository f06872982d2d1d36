/*
 * Wraps one match for display, turning its raw scores, team ids and start time into the texts and
 * colours of a match card. A team id of 0 marks a team that is not known yet; it selects the
 * undefined colours and the "N.D." score text. The played flag controls whether scores appear as
 * numbers or dashes and whether the result card is shown. Several members only re-expose others
 * under the names the card layout binds to.
 */
package com.lanrirel.domain.data.local.model

import android.content.Context
import android.os.Parcelable
import com.lanrirel.domain.data.local.model.base.TeamItem
import app.extensions.DateFormats
import app.extensions.formatWith
import kotlinx.parcelize.Parcelize
import app.res.ColorToken
import app.res.StringResources
import util.toColor

@Parcelize
data class MatchUiModel(
    val id: Int,
    val homeTeam: TeamItem,
    val awayTeam: TeamItem,
    private val played: Boolean,
    private val homeResult: Int,
    private val awayResult: Int,
    private val startDate: Long,
    val resultAfterRegularTime: String,
    val isPredictionable: Boolean
) : Parcelable {
    val isPlayed: Boolean
        get() = played

    /**
     * An unplayed match shows "-", so labelText reads "- - -" before kick-off and, for example, "2
     * - 1" once played.
     */
    val awayResultText: String
        get() = if (played) awayResult.toString() else "-"

    val homeResultText: String
        get() = if (played) homeResult.toString() else "-"

    // A team with id 0 is not defined yet.
    val isAnyTeamUndefined: Boolean
        get() = (homeTeam.id == 0 || awayTeam.id == 0)

    /**
     * True only when both teams are known and the match cannot be predicted. An undefined team
     * always takes priority over this case.
     */
    val isNoPredictionMatch: Boolean
        get() = !isPredictionable && !isAnyTeamUndefined

    /**
     * Undefined teams are checked first, so a match with team id 0 and isPredictionable false
     * still gets the undefined colour.
     */
    fun getStatusLabelResId(context: Context) =
        if (isAnyTeamUndefined) ColorToken.labelUndefined.toColor(context) else if (isNoPredictionMatch) ColorToken.labelNoPrediction.toColor(context) else ColorToken.labelDefault.toColor(
            context
        )

    val formattedStartDate: String
        get() = startDate.formatWith(DateFormats.getDateTimeFormat())

    /**
     * When both ids are 0, a localized string is returned. When only one side is missing, that
     * side shows "N.D.": home id 0 with an away team named B gives "N.D. - B".
     */
    fun getScoreText(context: Context) = when {
        homeTeam.id == 0 && awayTeam.id == 0 -> context.getString(StringResources.teamsUndefined)
        homeTeam.id == 0 -> "N.D. - ${awayTeam.name}"
        awayTeam.id == 0 -> "${homeTeam.name} - N.D."
        else -> "${homeTeam.name} - ${awayTeam.name}"
    }

    fun getStatusDescriptionResId(context: Context) =
        if (isAnyTeamUndefined) ColorToken.descriptionUndefined.toColor(context) else ColorToken.descriptionDefault.toColor(context)

    // The match card (_match) reads these: the two names, the result in the inner card (hidden
    // until played), the score after regular time, the start date and the status colours.
    val homeName: String
        get() = homeTeam.name

    /**
     * The context parameter is not used; the away team's name is returned unchanged.
     */
    fun resolveAwayNameText(context: Context): String = awayTeam.name

    val labelText: String
        get() = "$homeResultText - $awayResultText"

    val detailText: String
        get() = resultAfterRegularTime

    val date: String
        get() = formattedStartDate

    val isCardHidden: Boolean
        get() = !played

    val isHomeBadgeVisible: Boolean
        get() = isNoPredictionMatch

    /**
     * These return the same colours as the status getters, under the names the card binds to.
     */
    fun resolveCardColor(context: Context) = getStatusLabelResId(context)

    fun resolveAwayNameColor(context: Context) = getStatusDescriptionResId(context)
}

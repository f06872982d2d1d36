/*
 * Builds the dashboard card for one match from its team items, a localized stage label, the
 * predictions-enabled flag, a formatted start date and a deadline supplied by the caller.
 */
package dashboard.usecase

import android.content.Context
import app.extensions.formatDate
import app.mapping.toTeamItem
import app.resources.StringResources
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.StageType
import dashboard.DashboardMatch

/**
 * Mappa [PredictionsFeed.MatchAndPredictions] al modello UI [DashboardMatch].
 */
object PredictionItemMapper {

    /**
     * Mappa il modello di dominio in [DashboardMatch].
     */
    fun toPredictionItem(
        matchAndPredictions: PredictionsFeed.MatchAndPredictions,
        context: Context,
        timestampERT: Long,
    ): DashboardMatch {
        val matchId = matchAndPredictions.matchId
        // Both teams go through the same toTeamItem extension, so home and away are mapped alike.
        val homeTeam = matchAndPredictions.homeTeam.toTeamItem()
        val awayTeam = matchAndPredictions.awayTeam.toTeamItem()
        // Group-stage matches get a label filled with the group description and fixture day; every
        // other stage uses that stage type's own label resource.
        val stage = if (StageType.fromCode(matchAndPredictions.stageType.code) == StageType.GROUPS) {
            context.getString(
                StringResources.GROUP_STAGE_LABEL,
                matchAndPredictions.groupDescription,
                matchAndPredictions.fixtureDay
            )
        } else {
            context.getString(matchAndPredictions.stageType.labelResId)
        }
        val predictionsEnabled = matchAndPredictions.hasEnabledPredictions
        // The date label comes from startDate, while timestampERT below carries the
        // elapsedRealtime-based deadline passed in by the caller.
        val dateLabel = matchAndPredictions.earliestStartDate.formatDate(dateStyle = 3)
        // timestampERT is stored exactly as given, so it only makes sense against the
        // elapsedRealtime clock the caller used to compute it.
        return DashboardMatch(
            id = matchId,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            timestampERT = timestampERT,
            stageLabel = stage,
            isEnabled = predictionsEnabled,
            date = dateLabel
        )
    }

}

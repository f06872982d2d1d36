/*
 * Converts a `Scorer` into a scorer row, combining its light and dark images into one `ImageItem`.
 * The arguments are positional, so their order must match the row constructor.
 */
package app.list

import app.model.Scorer
import app.ui.score.ScoreCompetitionScorerRecyclableView
import com.lanrirel.domain.data.local.model.base.ImageItem

internal fun Scorer.toSummaryModel() = buildSummaryModel(this)

private fun buildSummaryModel(scorer: Scorer): ScoreCompetitionScorerRecyclableView =
    ScoreCompetitionScorerRecyclableView(
        scorer.position,
        scorer.soccerPlayerId,
        scorer.name,
        ImageItem(
            light = scorer.imageLight,
            dark = scorer.imageDark
        ),
        scorer.goals
    )

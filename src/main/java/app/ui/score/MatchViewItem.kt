package app.ui.score

import com.lanrirel.domain.data.local.model.MatchUiModel

/** A stage row showing one match (plain or bracket): a tap opens that match's detail. */
interface MatchViewItem {
    val match: MatchUiModel
}

package app.ui.score

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.domain.model.SoccerPlayerEventsUiModel
import scorelayouts.LayoutIds

/**
 * One match-detail row: the home player (primary) and the away player (secondary) at the same
 * place in their lineups; either may be missing when the lineups differ in length.
 */
class ScoreMatchDetailSoccerPlayersRecyclableView(
    homeSoccerPlayer: SoccerPlayerEventsUiModel?,
    awaySoccerPlayer: SoccerPlayerEventsUiModel?,
) : ListItem {
    val primaryEvents: SoccerPlayerEventsUiModel? = homeSoccerPlayer
    val secondaryEvents: SoccerPlayerEventsUiModel? = awaySoccerPlayer

    /** The names the match-detail screen reads to open a player's events. */
    val homeSoccerPlayerEvents: SoccerPlayerEventsUiModel? get() = primaryEvents
    val awaySoccerPlayerEvents: SoccerPlayerEventsUiModel? get() = secondaryEvents

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int = LayoutIds.ITEM_SCORE_MATCHDETAIL_SOCCERPLAYERS
}

/*
 * Describes a row pairing a home and an away soccer player for a single choice, mapped to the
 * single-choose-soccer-players layout.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.prediction.ui.SoccerPlayerUiModel

/**
 * Either player may be null, and so may both.
 */
data class SingleChooseSoccerPlayersView(
        val homeSoccerPlayer: SoccerPlayerUiModel?,
        val awaySoccerPlayer: SoccerPlayerUiModel?
) : ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = LayoutIds.SINGLE_CHOOSE_SOCCER_PLAYERS

    override fun toString() =
            "SingleChooseSoccerPlayersRecyclableView(homeSoccerPlayer=$homeSoccerPlayer, awaySoccerPlayer=$awaySoccerPlayer)"
}

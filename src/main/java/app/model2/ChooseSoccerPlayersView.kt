/*
 * One row pairing a home and an away checkable player model. Either side may be null, and both
 * sides take part in equality and toString.
 */
package app.model2

import app.list2.ListItem
import app.list2.ViewHolderFactory
import app.prediction.ui.CheckableSoccerPlayerUiModel
import app.res.LayoutIds

data class ChooseSoccerPlayersView(
    val homeSoccerPlayer: CheckableSoccerPlayerUiModel?,
    val awaySoccerPlayer: CheckableSoccerPlayerUiModel?
): ListItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.CHOOSE_SOCCER_PLAYERS
    }

    override fun toString(): String {
        return "ChooseSoccerPlayersRecyclableView(homeSoccerPlayer=$homeSoccerPlayer, awaySoccerPlayer=$awaySoccerPlayer)"
    }

}

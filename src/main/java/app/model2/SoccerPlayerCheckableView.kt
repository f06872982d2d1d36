/*
 * A checkable row linking one soccer player to the prediction input it belongs to. isChecked is
 * mutable and comes from CheckableItem. Since it is a constructor property, toggling it changes
 * equals and hashCode.
 */
package app.model2

import app.list2.CheckableItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds
import com.lanrirel.domain.data.local.model.base.SoccerPlayerItem
import com.lanrirel.predictions.draridor.model.PredictionStepModel

data class SoccerPlayerCheckableView(
    val soccerPlayer: SoccerPlayerItem,
    val prediction: PredictionStepModel.PredictionInput,
    override var isChecked: Boolean
): CheckableItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.SOCCER_PLAYER_CHECKABLE
    }

    override fun toString(): String {
        return "SoccerPlayerCheckableRecyclableView(soccerPlayer=$soccerPlayer, prediction=$prediction, checked=$isChecked)"
    }

}

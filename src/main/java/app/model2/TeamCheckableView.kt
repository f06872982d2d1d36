/*
 * A checkable row linking one team to its prediction input. The mutable isChecked is a constructor
 * property, so toggling it changes equality and hashing along with the row's checked state.
 */
package app.model2

import app.list2.CheckableItem
import app.list2.ViewHolderFactory
import app.res.LayoutIds
import com.lanrirel.domain.data.local.model.base.TeamItem
import com.lanrirel.predictions.draridor.model.PredictionStepModel

data class TeamCheckableView(
    val team: TeamItem,
    val prediction: PredictionStepModel.PredictionInput,
    override var isChecked: Boolean
): CheckableItem {

    override fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int {
        return LayoutIds.TEAM_CHECKABLE
    }

    override fun toString(): String {
        return "TeamCheckableRecyclableView(team=$team, prediction=$prediction, checked=$isChecked)"
    }

}

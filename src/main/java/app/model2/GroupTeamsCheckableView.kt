/*
 * Describes one checkable list row for a group of teams, carrying the prediction input and nested
 * team items, and reports the group-teams-checkable layout as its view type.
 */
package app.model2

import app.layout.LayoutIds
import app.list2.CheckableItem
import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.predictions.draridor.model.PredictionStepModel

/**
 * isChecked is a var in the primary constructor, so toggling it changes equals and hashCode of an
 * item already held in a list.
 */
data class GroupTeamsCheckableView(
        val groupName: String,
        val prediction: PredictionStepModel.PredictionInput,
        val teams: List<ListItem>,
        val groupId: Int,
        override var isChecked: Boolean
) : CheckableItem, ListItem {
    override fun getViewType(viewHolderFactory: ViewHolderFactory) = LayoutIds.GROUP_TEAMS_CHECKABLE

    override fun toString() =
            "GroupTeamsCheckableRecyclableView(groupName=$groupName, prediction=$prediction, teams=$teams, groupId=$groupId, checked=$isChecked)"
}

/*
 * Builds the ordered list rows for one prediction step, with a public entry for each step kind
 * that delegates to a private builder. Each builder reads the step's first prediction for title,
 * description, points and settings. It looks up the user's saved answer by prediction id to mark
 * rows checked or to set a starting value, and it resolves ids through the data model, skipping
 * any id it cannot find. Every list starts with a title and a description and ends with an
 * end-page row.
 */
package app.predictions.ui

import android.content.Context
import app.list.items.DescriptionItem
import app.list.items.TitleItem
import app.list2.ListItem
import app.mapping.DtoMapper
import app.model2.BonusPointsView
import app.model2.ChoicesMadeView
import app.model2.GroupHeaderRecyclableView
import app.model2.GroupTeamRecyclableView
import app.model2.GroupTeamTalkBackRecyclableView
import app.model2.GroupTeamsCheckableView
import app.model2.NumberPickerView
import app.model2.SoccerPlayerCheckableView
import app.model2.TeamCheckableView
import app.model2.TeamInGroupView
import app.prediction.ui.toLogoItem
import app.strings.R
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel

fun createTeamItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> = buildTeamItems(context, predictionModel, dataModel, step)

/**
 * isTalkBackActive picks the TalkBack row type for each ranked team; the other entries take only
 * the four shared inputs.
 */
fun createGroupedItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel,
    isTalkBackActive: Boolean
): List<ListItem> = buildGroupedItems(context, predictionModel, dataModel, step, isTalkBackActive)

fun createGroupItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> = buildGroupItems(context, predictionModel, dataModel, step)

fun createRangeItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> = buildRangeItems(context, predictionModel, dataModel, step)

fun createPlayerItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> = buildPlayerItems(context, predictionModel, dataModel, step)

/**
 * Row order is title, description, bonus points, an optional choices counter, one checkable team
 * row per team, then the end page.
 */
private fun buildTeamItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> {
    val first = step.firstPrediction
    return buildList {
        add(TitleItem(first.groupTitle))
        add(DescriptionItem(first.description))
        add(BonusPointsView(first.getPointsFor()))
        // The counter appears only for multi-choice predictions; with nothing saved it shows 0,
        // for example 0 of 3.
        if (first.choices > 1) {
            val selected = predictionModel.findPredictionById(first.predictionId)?.teamOutput?.size ?: 0
            add(ChoicesMadeView(selected, first.choices))
        }
        // This is null when nothing is saved, so every isChecked below compares null to true and
        // comes out false.
        val selectedTeams = predictionModel.findPredictionById(first.predictionId)?.teamOutput
        // Restrict to the step's teams when it lists any, otherwise show all teams
        when {
            first.teamIds.isNotEmpty() -> {
                // Rows follow the order of teamIds; ids missing from playersById are dropped, so
                // five ids can give fewer than five rows.
                first.teamIds.forEach { teamId ->
                    dataModel.playersById[teamId]?.let { team ->
                        val isChecked = selectedTeams?.contains(team.teamId) == true
                        add(TeamCheckableView(DtoMapper.toTeamItem(team), first, isChecked))
                    }
                }
            }
            else -> {
                // With no teamIds listed, every entry of sortedPlayers is shown, in that list's
                // order.
                dataModel.sortedPlayers.forEach { team ->
                    val isChecked = selectedTeams?.contains(team.teamId) == true
                    add(TeamCheckableView(DtoMapper.toTeamItem(team), first, isChecked))
                }
            }
        }
        add(EndPageRecyclableView())
    }
}

/**
 * Unlike the other builders, this adds no top bonus row and no counter; each prediction in the
 * step gets its own group header followed by its ranked teams.
 */
private fun buildGroupedItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel,
    isTalkBackActive: Boolean
): List<ListItem> {
    val first = step.firstPrediction
    return buildList {
        add(TitleItem(first.groupTitle))
        add(DescriptionItem(first.description))
        val predictionIds = step.listOfPredictions.map { it.predictionId }
        val predictionModels = predictionModel.filterPredictionsByIds(predictionIds)
        predictionModels.forEach { prediction ->
            val group = dataModel.mapOfGroups[prediction.groupRankingPosition] ?: return@forEach
            val groupName = context.getString(R.string.groups_groupCell_textView, group.groupName)
            // Every header shows the first prediction's points, not the points of the prediction
            // it heads.
            add(GroupHeaderRecyclableView(groupName, first.getPointsFor()))
            // Positions are 1-based in the saved ranking order, so the third id gets position 3. A
            // team that can't be found is skipped but still uses up its index, so positions can
            // jump, for example 1 then 3.
            prediction.groupRankingOutput.forEachIndexed { index, teamId ->
                val team = dataModel.playersById[teamId] ?: return@forEachIndexed
                val teamItem = DtoMapper.toTeamItem(team)
                val item = if (isTalkBackActive) {
                    // Only the TalkBack variant carries groupSize, the team count of the whole
                    // group, which can differ from the number of rows shown.
                    GroupTeamTalkBackRecyclableView(
                        predictionId = prediction.predictionId,
                        position = index + 1,
                        team = teamItem,
                        groupName = groupName,
                        groupId = group.groupId,
                        groupSize = group.teams.size
                    )
                } else {
                    GroupTeamRecyclableView(
                        predictionId = prediction.predictionId,
                        position = index + 1,
                        team = teamItem,
                        groupName = groupName,
                        groupId = group.groupId
                    )
                }
                add(item)
            }
        }
        add(EndPageRecyclableView())
    }
}

/**
 * Same layout as the team builder, but each checkable row is a whole group listing its teams, and
 * the saved groupOutput decides which groups are checked.
 */
private fun buildGroupItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> {
    val first = step.firstPrediction
    return buildList {
        add(TitleItem(first.groupTitle))
        add(DescriptionItem(first.description))
        add(BonusPointsView(first.getPointsFor()))
        if (first.choices > 1) {
            val selected = predictionModel.findPredictionById(first.predictionId)?.groupOutput?.size ?: 0
            add(ChoicesMadeView(selected, first.choices))
        }
        val selectedGroups = predictionModel.findPredictionById(first.predictionId)?.groupOutput
        // When groupIds are listed, only those groups appear, in that order, and unknown ids are
        // skipped; otherwise every group in dataModel.groups appears.
        if (first.groupIds.isNotEmpty()) {
            first.groupIds.forEach { groupId ->
                val group = dataModel.mapOfGroups[groupId] ?: return@forEach
                // The shown name comes from a string resource with the group's own name passed in
                // as the format argument.
                val groupName = context.getString(R.string.groups_groupCell_textView, group.groupName)
                // Teams inside a group keep the order of group.teams and are display rows only;
                // only the group as a whole is checkable.
                val teams = group.teams.map { TeamInGroupView(DtoMapper.toTeamItem(it)) }
                val isChecked = selectedGroups?.contains(group.groupId) == true
                add(GroupTeamsCheckableView(groupName, first, teams, groupId, isChecked))
            }
        } else {
            dataModel.groups.forEach { group ->
                val groupName = context.getString(R.string.groups_groupCell_textView, group.groupName)
                val teams = group.teams.map { TeamInGroupView(DtoMapper.toTeamItem(it)) }
                val isChecked = selectedGroups?.contains(group.groupId) == true
                add(GroupTeamsCheckableView(groupName, first, teams, group.groupId, isChecked))
            }
        }
        add(EndPageRecyclableView())
    }
}

/**
 * Shows a single number picker; the choices counter is never added here.
 */
private fun buildRangeItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> {
    val first = step.firstPrediction
    return buildList {
        add(TitleItem(first.groupTitle))
        add(DescriptionItem(first.description))
        add(BonusPointsView(first.getPointsFor()))
        val selectedValue = predictionModel.findPredictionById(first.predictionId)?.numberValue
        // Without a configured range the picker spans 0..100
        val range = first.range
        val min = range?.first ?: 0
        val max = range?.second ?: 100
        // A saved numberValue wins; otherwise the picker starts at min. For example, a range of
        // (5, 20) with nothing saved starts at 5, and no range at all starts at 0.
        val initialValue = selectedValue ?: min
        add(NumberPickerView(first, min, max, initialValue))
        add(EndPageRecyclableView())
    }
}

/**
 * Only the step's playerIds are listed, with no fallback to all players, so an empty playerIds
 * gives just the header rows and the end page.
 */
private fun buildPlayerItems(
    context: Context,
    predictionModel: PredictionOutputModel,
    dataModel: PredictionDataModel,
    step: PredictionStepModel
): List<ListItem> {
    val first = step.firstPrediction
    return buildList {
        add(TitleItem(first.groupTitle))
        add(DescriptionItem(first.description))
        add(BonusPointsView(first.getPointsFor()))
        if (first.choices > 1) {
            val selected = predictionModel.findPredictionById(first.predictionId)?.playerOutput?.size ?: 0
            add(ChoicesMadeView(selected, first.choices))
        }
        val selectedPlayers = predictionModel.findPredictionById(first.predictionId)?.playerOutput
        first.playerIds.forEach { playerId ->
            val player = dataModel.mapOfSoccerPlayers[playerId] ?: return@forEach
            val item = player.toLogoItem()
            // The check compares the requested player id against the saved playerOutput.
            val isChecked = selectedPlayers?.contains(playerId) == true
            add(SoccerPlayerCheckableView(item, first, isChecked))
        }
        add(EndPageRecyclableView())
    }
}

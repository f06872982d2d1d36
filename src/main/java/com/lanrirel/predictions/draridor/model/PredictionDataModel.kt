/*
 * Bundles what a prediction screen needs: groups and soccer players keyed by id in SparseArrays,
 * the optional match and talent, and the ordered steps. Most derived views are rebuilt on every
 * access. The exception is playersById, which is built once from sortedPlayers on first read.
 */
package com.lanrirel.predictions.draridor.model

import android.util.SparseArray

import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.model.StageType

data class PredictionDataModel(
    val mapOfGroups: SparseArray<PredictionsFeed.Group>,
    val mapOfSoccerPlayers: SparseArray<PredictionsFeed.SoccerPlayer>,

    val match: PredictionsFeed.Match?,
    val talent: Talent?,
    val talentSoccerPlayerId: Int = 0,

    val listOfSteps: List<PredictionStepModel>
) {
    /**
     * Built once on first read. If a team id appears in more than one group, put keeps the team
     * stored last, which is the later one in name order.
     */
    val playersById: SparseArray<PredictionsFeed.Team> by lazy { buildPlayersById(this) }

    /**
     * valueAt walks the SparseArray in ascending key order, so groups come out sorted by group key
     * rather than by insertion order.
     */
    val groups: List<PredictionsFeed.Group> get() {
        val groupsCount = mapOfGroups.size()
        if (groupsCount == 0) return listOf()
        return mutableListOf<PredictionsFeed.Group>().apply {
            (0 until groupsCount).forEach { pos -> add(mapOfGroups.valueAt(pos)) }
        }
    }

    /**
     * Flattens the inputs of every step, in step order and then in input order within each step.
     */
    val allPredictions get() = mutableListOf<PredictionStepModel.PredictionInput>().apply {
        listOfSteps.forEach(action = { addAll(it.listOfPredictions) })
    }

    // Teams of all groups, ordered by name
    val sortedPlayers get() = mutableListOf<PredictionsFeed.Team>().apply {
        groups.forEach {
            addAll(it.teams)
        }
    }.sortedWith(ItemComparator())

    /**
     * A null match yields a null stage, which is not in the list, so the result is false.
     */
    val isKnockoutStage get() = match?.stageType in listOf(StageType.SEMIFINAL, StageType.FINAL)

    fun getSoccerPlayer(soccerPlayerId: Int): PredictionsFeed.SoccerPlayer? {
        // Id 0 means no player and returns null without a lookup; any other unknown id also gets
        // null from SparseArray.get.
        if (soccerPlayerId == 0) return null
        return mapOfSoccerPlayers.get(soccerPlayerId)
    }

    private class ItemComparator : Comparator<PredictionsFeed.Team> {

        override fun compare(p0: PredictionsFeed.Team, p1: PredictionsFeed.Team): Int {
            return compareValues(p0.teamName, p1.teamName)
        }
    }

    private fun buildPlayersById(model: PredictionDataModel) = SparseArray<PredictionsFeed.Team>().apply {
        model.sortedPlayers.forEach { team ->
            put(team.teamId, team)
        }
    }
}

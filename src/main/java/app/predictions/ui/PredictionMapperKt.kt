/*
 * Turns a predictions feed into the step model that the prediction pages walk through, and builds
 * or repairs the user's answer set for that model. Each of the three public functions just
 * forwards to a private worker. buildDataModel filters the feed to one match, groups its
 * predictions into steps and indexes groups and players by id. collectDefaultOutputs and
 * copyAndFixOutput then read allPredictions from that model to seed zero scores and draw signs,
 * and copyAndFixOutput also reorders five-item BEST_FOUR answers so the talent sits last. Both
 * output builders tag their result DAILY.
 */
package app.predictions.ui

import android.os.SystemClock
import android.util.SparseArray
import app.logging2.AppLog
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel

fun createEmptyOutput(dataModel: PredictionDataModel) = collectDefaultOutputs(dataModel)

/**
 * Returns null when the feed has no match with matchId.
 */
fun createDataModel(feed: PredictionsFeed, matchId: Int, serverTimestamp: Long, talentLocalPlayer: Talent, talentSoccerPlayerId: Int) = buildDataModel(feed, matchId, serverTimestamp, talentLocalPlayer, talentSoccerPlayerId)

/**
 * Returns null when predictionsModel is null, otherwise a normalized copy.
 */
fun validateOutput(predictionsModel: PredictionOutputModel?, dataModel: PredictionDataModel) = copyAndFixOutput(predictionsModel, dataModel)

/**
 * Maps a feed prediction to a step input. customPoints entries with null values are dropped, and
 * the countdown target is 0 when no server time is known (serverTimestamp of 0 or less).
 */
private fun PredictionsFeed.Prediction.toPredictionInput(serverTimestamp: Long) = PredictionStepModel.PredictionInput(
        predictionId = predictionId,
        type = type,
        category = category,
        award = points,
        groupTitle = groupTitle,
        title = title,
        description = description,
        timestampERT = if (serverTimestamp > 0) SystemClock.elapsedRealtime() + (endDate - serverTimestamp) else 0, //If difftime = 5 seconds, countdown =  SystemClock.elapsedRealtime() + 5000 (time since boot + 5 seconds);
        input = input,
        customPoints = customPoints.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
        choices = choices,
        range = range
)

/**
 * Builds a new answer set: FIRST_HALF_SCORE and FINAL_SCORE get 0-0, SIGN gets a draw, COMBO_SCORE
 * gets four zeros, and BEST_FOUR, MATCH_PLAYER and any other type get no entry.
 */
private fun collectDefaultOutputs(dataModel: PredictionDataModel): PredictionOutputModel {
    val setOfPredictions = LinkedHashSet<PredictionOutputModel.PredictionOutput>()
    dataModel.allPredictions.forEach { prediction ->
        when (prediction.type) {
            PredictionType.BEST_FOUR, PredictionType.MATCH_PLAYER -> { /** DO NOTHING */ }

            PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE ->
                setOfPredictions.add(PredictionOutputModel.PredictionOutput(prediction.predictionId, prediction.type, listOf(0, 0)))
            PredictionType.SIGN ->
                setOfPredictions.add(PredictionOutputModel.PredictionOutput(prediction.predictionId, prediction.type, listOf(PredictionSign.DRAW.code)))
            PredictionType.COMBO_SCORE ->
                setOfPredictions.add(PredictionOutputModel.PredictionOutput(prediction.predictionId, prediction.type, listOf(0, 0, 0, 0)))
            else -> { }
        }
    }
    // The insertion-ordered set keeps the answers in the order of allPredictions.
    return PredictionOutputModel(setOfPredictions, PredictionCategory.DAILY)
}

private fun buildDataModel(feed: PredictionsFeed, matchId: Int, serverTimestamp: Long, talentLocalPlayer: Talent, talentSoccerPlayerId: Int): PredictionDataModel? {

    // A matchId that is absent from feed.matches yields null instead of a model.
    val match = feed.matches.firstOrNull { it.matchId == matchId } ?: return null
    val steps = ArrayList<PredictionStepModel>()

    val availablePredictions = ArrayList<PredictionsFeed.Prediction>()
    feed.predictions.forEach { if (it.matchId == matchId) availablePredictions.add(it) }

    val scorePredictions = ArrayList<PredictionsFeed.Prediction>()
    availablePredictions.forEach {
        if (it.type == PredictionType.FIRST_HALF_SCORE || it.type == PredictionType.FINAL_SCORE || it.type == PredictionType.SIGN || it.type == PredictionType.COMBO_SCORE)
            scorePredictions.add(it)
    }

    val playerPredictions = ArrayList<PredictionsFeed.Prediction>()
    availablePredictions.forEach { if (it.type == PredictionType.MATCH_PLAYER) playerPredictions.add(it) }

    // Total steps are at most one for all score types, at most one for all MATCH_PLAYER
    // predictions, plus one for each remaining prediction. For example, 3 score, 2 player and 1
    // other prediction give 1 + 1 + 6 - 3 - 2 = 3, and no predictions give 0.
    val stepsCount = scorePredictions.size.coerceAtMost(1) + playerPredictions.size.coerceAtMost(1) +
            availablePredictions.size - scorePredictions.size - playerPredictions.size

    // score predictions share one step, match player predictions share one step, every other prediction gets its own step
    var stepScoreAdded = false
    var stepPlayerAdded = false
    var stepCount = 0
    // Steps are numbered in order of first appearance. The shared score or player step is created
    // where the first prediction of that kind occurs, and every step carries the same total,
    // stepsCount.
    for (prediction in availablePredictions) {
        when (prediction.type) {
            PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE, PredictionType.SIGN, PredictionType.COMBO_SCORE -> {
                if (!stepScoreAdded) {
                    // The shared score step holds every score-type prediction of the match, in
                    // feed order, not just the one that triggered it.
                    val scoreInputs = scorePredictions.mapTo(ArrayList<PredictionStepModel.PredictionInput>(scorePredictions.size)) { it.toPredictionInput(serverTimestamp) }
                    steps.add(PredictionStepModel(stepCount++, stepsCount, scoreInputs))
                    stepScoreAdded = true
                }
            }
            PredictionType.MATCH_PLAYER -> {
                if (!stepPlayerAdded) {
                    val playerInputs = playerPredictions.mapTo(ArrayList<PredictionStepModel.PredictionInput>(playerPredictions.size)) { it.toPredictionInput(serverTimestamp) }
                    steps.add(PredictionStepModel(stepCount++, stepsCount, playerInputs))
                    stepPlayerAdded = true
                }
            }
            else -> steps.add(PredictionStepModel(stepCount++, stepsCount, listOf(prediction.toPredictionInput(serverTimestamp))))
        }
    }

    val groups = feed.groups
    val sparseGroups = SparseArray<PredictionsFeed.Group>()
    // Groups are indexed by groupId across the whole feed, not only this match; with a repeated
    // id, the group put last wins.
    for (g in groups) sparseGroups.put(g.groupId, g)

    // Home and away players share one index keyed by soccerPlayerId; with a duplicate id, the away
    // player wins because it is put later.
    val players = match.homeTeam.soccerPlayers + match.awayTeam.soccerPlayers
    val sparsePlayers = SparseArray<PredictionsFeed.SoccerPlayer>().apply { for (p in players) put(p.soccerPlayerId, p) }

    return PredictionDataModel(sparseGroups, sparsePlayers, match, talentLocalPlayer, talentSoccerPlayerId, steps)
}

/*TODO find a way to NOT allocate a new list*/
private fun copyAndFixOutput(predictionsModel: PredictionOutputModel?, dataModel: PredictionDataModel) = predictionsModel?.run {

    // Every answer goes through copy(); only five-item BEST_FOUR answers get a different output
    // list.
    val newList = setOfPredictions.map { prediction ->
        when (prediction.type) {
            /*If the best 4 output has 5 items, the talent is moved to the last position and the item that was there takes the talent's place */
            PredictionType.BEST_FOUR -> {
                // Lists of any other length, including empty ones, pass through unchanged.
                if (prediction.output.size != 5) {
                    prediction.copy()
                } else {
                    val oldOutput = prediction.output
                    //Check: if the 5th position is not the talent, then push it to last position and move the value in the 5th index.
                    val talentIndex = oldOutput.indexOf(dataModel.talentSoccerPlayerId)
                    when {
                        // Five picks with no talent among them cannot be normalized, so the error
                        // is logged and the answer is cleared to an empty output.
                        talentIndex == -1 -> {
                            AppLog.errorWithThrowable("validateAndCopy", IllegalStateException("prediction best 4 with 5 elements but no one is talent. List: $oldOutput; talentSoccerPlayer: ${dataModel.talentSoccerPlayerId}; matchId: ${dataModel.match?.matchId}"))
                            prediction.copy(output = emptyList()) //resets the prediction
                        }
                        // The talent is already in the last slot, so nothing moves.
                        oldOutput[4] == dataModel.talentSoccerPlayerId -> prediction.copy()
                        else -> {
                            // With talentSoccerPlayerId 9, the list [3, 9, 5, 7, 2] has
                            // talentIndex 1 and 2 in the last slot. Slots 0..3 copy their values,
                            // except that the 9 becomes 2, and slot 4 gets 9, giving [3, 2, 5, 7,
                            // 9].
                            val newOutput = ArrayList<Int>(5)
                            val oldFourthIndex = oldOutput[4]
                            for (i in 0..4) {
                                val value = when (i) {
                                    4 -> dataModel.talentSoccerPlayerId
                                    else -> {
                                        //Is the current value not the desired talent? Copy it. Otherwise substitute it with the value at position 4 (the talent is pushed there)
                                        val currentPositionValue = oldOutput[i]
                                        if (currentPositionValue != dataModel.talentSoccerPlayerId) currentPositionValue else oldFourthIndex
                                    }
                                }
                                newOutput.add(value)
                            }
                            prediction.copy(output = newOutput) //normalize the current output position (the talent goes out of bounds and has to be moved into its place).
                        }
                    }
                }
            }
            else -> prediction.copy()
        }
    }.toMutableList()

    /*add missing outputs*/
    dataModel.allPredictions.forEach {
        // FIRST_HALF_SCORE, FINAL_SCORE and SIGN get a default only when no answer with the same
        // predictionId exists. COMBO_SCORE and the other types are left as they are.
        when (it.type) {
            PredictionType.FIRST_HALF_SCORE, PredictionType.FINAL_SCORE -> {
                if (newList.none { newPrediction -> newPrediction.predictionId == it.predictionId }) {
                    newList.add(PredictionOutputModel.PredictionOutput(it.predictionId, it.type, listOf(0, 0))) //adds dummy score if not existing
                }
            }
            PredictionType.SIGN ->
                if (newList.none { newPrediction -> newPrediction.predictionId == it.predictionId }) {
                    newList.add(PredictionOutputModel.PredictionOutput(it.predictionId, it.type, listOf(PredictionSign.DRAW.code))) //adds dummy score if not existing
                }
            else -> { }
        }
    }

    // The result is tagged DAILY whatever category the input carried. toSet keeps the list order
    // and collapses equal answers.
    PredictionOutputModel(newList.toSet(), PredictionCategory.DAILY)
}

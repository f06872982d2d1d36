/*
 * Defines the in-memory model of a predictions feed: a container of groups, soccer players,
 * matches, per-match prediction bundles and a flat prediction list, plus the nested types they are
 * built from. MatchAndPredictions repeats every Match field and adds that match's predictions,
 * deriving date and enabled summaries from them. Only SoccerPlayer and SoccerPlayerEvent are
 * Parcelable, so they alone among these types can be put in a Parcel or Bundle.
 */
package com.lanrirel.domain.data.local.model

import android.os.Parcelable
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.data.local.model.base.MatchStatusEnum
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.domain.model.StageType
import kotlinx.parcelize.Parcelize

data class PredictionsFeed(
    val groups: List<Group>,
    val soccerPlayers: List<SoccerPlayer>,
    val matches: List<Match>,
    val matchesAndPredictions: List<MatchAndPredictions>,
    val predictions: List<Prediction>
) {

    /**
     * The three summary values below are computed once, when the instance is built, so copy() with
     * new predictions recomputes them, while the list itself is never re-read.
     */
    data class MatchAndPredictions(
        val matchId: Int,
        val stageType: StageType,
        val stageLabel: String,
        val groupId: Int,
        val groupDescription: String,
        val fixtureDay: Int,
        val homeTeam: Team,
        val awayTeam: Team,
        val finalScore: List<Int>,
        val halfTimeScore: List<Int>,
        val sign: PredictionSign,
        val extraScore: String,
        val status: MatchStatusEnum,
        val predictions: List<Prediction>,
    ) {

        // Both throw NoSuchElementException when there are no predictions.
        val earliestStartDate: Long = predictions.minOf { it.startDate }
        /**
         * This takes the earliest end date, not the latest: end dates 100 and 200 give 100.
         */
        val earliestEndDate: Long = predictions.minOf { it.endDate }
        /**
         * True as soon as at least one prediction has enabled set.
         */
        val hasEnabledPredictions: Boolean = predictions.any { it.enabled }

        /**
         * Keeps predictions whose end date is strictly later than the timestamp, in their original
         * order. With an endDate of 1000, a timestamp of 999 keeps it, and 1000 drops it because
         * the difference is 0.
         */
        fun getPredictionsAfter(serverTimestamp: Long): List<Prediction> {
            val predictionsAfter = mutableListOf<Prediction>()
            predictions.forEach {
                if (it.endDate - serverTimestamp > 0) {
                    predictionsAfter.add(it)
                }
            }
            return predictionsAfter
        }

        /**
         * Builds the full filtered list and only checks that it is not empty.
         */
        fun hasPredictionsAfter(serverTimestamp: Long): Boolean {
            return getPredictionsAfter(serverTimestamp).isNotEmpty()
        }
    }

    /**
     * The result and range fields are nullable, so callers must handle null for both.
     */
    data class Prediction(
            val predictionId: Int,
            val type: PredictionType,
            val category: PredictionCategory,
            val points: Float,
            val customPoints: Map<String, Float?>,
            val groupTitle: String,
            val title: String,
            val description: String,
            val isCalculated: Boolean,
            val matchId: Int,
            val startDate: Long,
            val endDate: Long,
            val input: List<Int>,
            val enabled: Boolean,
            val result: List<String>?,
            val range: Pair<Int, Int>?,
            val choices: Int,
    )

    data class Group(
            val groupId: Int,
            val groupName: String,
            val teams: List<Team>,
    )

    data class Team(
            val teamId: Int,
            val teamName: String,
            val teamImageLight: String,
            val teamImageDark: String,
            val soccerPlayers: List<SoccerPlayer>
    )

    /**
     * Parcelize generates the Parcelable code, so the events list needs SoccerPlayerEvent to be
     * Parcelable too.
     */
    @Parcelize
    data class SoccerPlayer(
        val soccerPlayerId: Int,
        val name: String,
        val imageLight: String,
        val imageDark: String,
        val multiplier: Float,
        val bonus: Float,
        val role: SoccerPlayerRole,
        val events: List<SoccerPlayerEvent>,
        val isActive: Boolean,
    ) : Parcelable

    @Parcelize
    data class SoccerPlayerEvent(
        val id: Int,
        val label: String,
        val description: String,
        val value: Float,
        val icon: ImageItem
    ) : Parcelable

    /**
     * Holds the same fields as MatchAndPredictions without the predictions, so it has no derived
     * dates.
     */
    data class Match(
        val matchId: Int,
        val stageType: StageType,
        val stageLabel: String,
        val groupId: Int,
        val groupDescription: String,
        val fixtureDay: Int,
        val homeTeam: Team,
        val awayTeam: Team,
        val finalScore: List<Int>,
        val halfTimeScore: List<Int>,
        val sign: PredictionSign,
        val extraScore: String,
        val status: MatchStatusEnum
    )
}

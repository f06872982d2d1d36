/*
 * Flat, immutable record of one match: each team's id, name and light/dark image strings, half-
 * and full-time scores, schedule, venue, status and whether predictions are accepted.
 */
package app.model

import com.lanrirel.domain.data.local.model.base.MatchStatusEnum
import com.lanrirel.domain.model.StageType

/**
 * Scores are non-null Ints, so whether a match was played is carried separately by isPlayed and
 * status.
 */
data class Match(
    val matchId: Int,
    val stageType: StageType,
    val homeTeamId: Int,
    val homeTeamName: String,
    val homeTeamImageLight: String,
    val homeTeamImageDark: String,
    val awayTeamId: Int,
    val awayTeamName: String,
    val awayTeamImageLight: String,
    val awayTeamImageDark: String,
    val homeTeamHalfTimeScore: Int,
    val homeTeamFullTimeScore: Int,
    val awayTeamHalfTimeScore: Int,
    val awayTeamFullTimeScore: Int,
    val extraTimeScore: String,
    val startDate: Long,
    val fixtureDay: Int,
    val groupName: String,
    val sign: String,
    val isPlayed: Boolean,
    val stadiumName: String,
    val location: String,
    val status: MatchStatusEnum,
    val isPredictionable: Boolean
)

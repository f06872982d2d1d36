/*
 * Pairs a match id with the home and away team details.
 */
package app.model

data class MatchDetail(
    val matchId: Int,
    val homeTeam: MatchDetailTeam,
    val awayTeam: MatchDetailTeam
)

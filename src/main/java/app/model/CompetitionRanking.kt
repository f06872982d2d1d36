/*
 * Immutable standings row for one team in a named group, with its position, points and won, drawn
 * and lost counts.
 */
package app.model

data class CompetitionRanking(
    val teamId: Int,
    val teamName: String,
    val teamLogo: String,
    val points: Int,
    val position: Int,
    val gamesPlayed: Int,
    val won: Int,
    val lost: Int,
    val drawn: Int,
    val groupName: String,
)

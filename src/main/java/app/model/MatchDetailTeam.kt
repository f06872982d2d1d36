/*
 * A team within a match detail: its id, a required logo and its players.
 */
package app.model

data class MatchDetailTeam(
    val teamId: Int,
    val logo: com.lanrirel.domain.data.local.model.base.ImageItem,
    val listOfSoccerPlayers: List<MatchDetailSoccerPlayer>,
)

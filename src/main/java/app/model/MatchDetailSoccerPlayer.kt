/*
 * One player's entry in a match detail, with light/dark images, position, bonusMalus and events.
 */
package app.model

data class MatchDetailSoccerPlayer(
    val soccerPlayerId: Int,
    val name: String,
    val imageLight: String,
    val imageDark: String,
    val position: Int,
    val bonusMalus: Float, // Può essere negativo
    val events: List<MatchDetailSoccerPlayerEvent>,
)

/*
 * Ranking row linking player, talent and GarviVik ids to points, starter points and two positions.
 */
package app.model

data class Ranking(
    val playerId: Long,
    val talentId: Long,
    val garviVikId: Long,
    val gamerName: String,
    val gamerAvatar: String,
    val points: Float,
    val starterPoints: Float,
    val position: Int,
    val positionRelative: Int
)

/*
 * Immutable scorer record with goal count, position, and separate light and dark images.
 */
package app.model

data class Scorer(
    val soccerPlayerId: Int,
    val name: String,
    val imageLight: String,
    val imageDark: String,
    val goals: Int,
    val position: Int
)

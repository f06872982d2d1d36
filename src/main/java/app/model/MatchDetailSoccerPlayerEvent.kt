/*
 * One player event with a label, description, numeric value and required icon.
 */
package app.model

data class MatchDetailSoccerPlayerEvent(
    val id: Int,
    val label: String,
    val description: String,
    val value: Float,
    val icon: com.lanrirel.domain.data.local.model.base.ImageItem
)

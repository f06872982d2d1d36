/*
 * Played prediction record, where points default to 0 and isCalculated to false until supplied.
 */
package app.model

data class PredictionPlayed (
    val predictionId: Int,
    val value: String,
    val points: Float = 0.0f,
    val isCalculated: Boolean = false
)

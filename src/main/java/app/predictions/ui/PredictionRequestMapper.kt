/*
 * Turns one stored prediction output into either the request sent to the server or the local
 * played record, and both get the same answer string. SIGN sends the description of the sign
 * matching the first code, BEST_FOUR joins the non-zero ids with ";", and every other type joins
 * all values.
 */
package app.predictions.ui

import app.model.PredictionPlayed
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.network.dto.request.PredictionRequestDto
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType

object PredictionRequestMapper {
    fun toRequestDto(output: PredictionOutputModel.PredictionOutput): PredictionRequestDto = when (output.type) {
        // first() throws if the output list is empty.
        PredictionType.SIGN -> PredictionRequestDto(output.predictionId, PredictionSign.findByCode(output.output.first()).description())
        // Zeros mark empty slots and are left out, so [7, 0, 12, 0] becomes "7;12".
        PredictionType.BEST_FOUR -> PredictionRequestDto(output.predictionId, output.output.filter { it != 0 }.joinToString(";"))
        else -> PredictionRequestDto(output.predictionId, output.output.joinToString(";"))
    }

    fun toResultDto(output: PredictionOutputModel.PredictionOutput): PredictionPlayed = when (output.type) {
        PredictionType.SIGN -> PredictionPlayed(output.predictionId, PredictionSign.findByCode(output.output.first()).description())
        PredictionType.BEST_FOUR -> PredictionPlayed(output.predictionId, output.output.filter { it != 0 }.joinToString(";"))
        else -> PredictionPlayed(output.predictionId, output.output.joinToString(";"))
    }

}

/*
 * Turns a stored prediction value string into integer codes: one sign code for SIGN, otherwise
 * ";"-separated numbers.
 */
package app.menu3

import android.text.TextUtils
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType

fun parseValues(value: String, type: PredictionType) = value.parseValuesByType(type)

private fun String.parseValuesByType(type: PredictionType): List<Int> {
    // Empty input gives an empty list for every type, SIGN included.
    if (isEmpty()) return emptyList()
    return when (type) {
        PredictionType.SIGN -> {
            val predictionSign = PredictionSign
                .fromSymbol(this)
            listOf(predictionSign.code)
        }
        // Other types: ";"-separated numbers, non-numeric parts are skipped
        else -> split(";").mapNotNull { stringNumber ->
            stringNumber.let {
                // For example, "2;x;;10" gives [2, 10], and "-1" fails isDigitsOnly.
                if (it.isNotEmpty() && TextUtils.isDigitsOnly(it)) Integer.valueOf(it) else null
            }
        }
    }
}

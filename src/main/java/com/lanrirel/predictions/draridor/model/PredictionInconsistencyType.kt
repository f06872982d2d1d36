/*
 * Tells which check produced checkInconsistency's verdict: NOT_PLAYED when an output was missing,
 * SCORE when the scores and sign were compared.
 */
package com.lanrirel.predictions.draridor.model

enum class PredictionInconsistencyType {
    NOT_PLAYED, SCORE
}

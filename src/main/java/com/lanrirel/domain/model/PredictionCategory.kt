/*
 * Maps integer codes 0 and 1 to prediction categories, or null otherwise.
 */
package com.lanrirel.domain.model

enum class PredictionCategory(val code : Int) {
    INITIAL(0),
    DAILY(1);

    companion object {
        fun findByCode(code: Int): PredictionCategory? {
            return entries.find { it.code == code }
        }
    }
}

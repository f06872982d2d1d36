/*
 * Represents a match outcome and converts between numeric codes, score pairs and "1"/"X"/"2"
 * symbols.
 */
package com.lanrirel.domain.model

enum class PredictionSign(val code: Int) {
    /**
     * The codes are not in declaration order: DRAW is 0.
     */
    HOME(1), DRAW(0), AWAY(2);

    fun description(): String {
        return when (this) {
            HOME -> "1"
            DRAW -> "X"
            AWAY -> "2"
        }
    }

    companion object {
        /**
         * Any unknown code falls back to DRAW instead of null.
         */
        fun findByCode(code: Int): PredictionSign {
            return entries.find { it.code == code }?:DRAW
        }
        /**
         * For example, 2 and 1 give HOME, 1 and 1 give DRAW, and 0 and 3 give AWAY.
         */
        fun fromScores(homeResult: Int, awayResult: Int): PredictionSign {
            return when {
                homeResult > awayResult -> HOME
                homeResult == awayResult -> DRAW
                else -> AWAY
            }
        }

        /**
         * Any symbol other than "1" or "2" maps to DRAW, not just "X".
         */
        fun fromSymbol(code: String): PredictionSign {
            return when (code) {
                "1" -> HOME
                "2" -> AWAY
                else -> DRAW
            }
        }
    }
}

/*
 * Prediction kinds, each with a lookup code and a separate rank for sorting the result view.
 */
package com.lanrirel.domain.model

enum class PredictionType(val code: Int, val sortInResultView: Int) {
    /**
     * Only TEAM and GROUP_RANKING have a sort rank that differs from their code, so GROUP_RANKING
     * is shown first.
     */
    TEAM(1, 2),
    GROUP_RANKING(2, 1),
    GROUP(3, 3),
    PLAYER(4, 4),
    FIRST_HALF_SCORE(5, 5),
    FINAL_SCORE(6, 6),
    SIGN(7, 7),
    MATCH_PLAYER(8, 8),
    BEST_FOUR(9, 9),
    COMBO_SCORE(10, 10),
    NUMBER(11, 11);

    companion object {
        /**
         * Returns null for any code outside 1 to 11.
         */
        fun findByCode(code: Int): PredictionType? {
            return entries.find { it.code == code }
        }
    }
}

/*
 * Soccer player roles, each with a one-letter code, a localized label and two sort orders. One
 * order is general; the other is for multiple-choice lists. COACH is the only inactive role.
 * Lookups by code default to GOALKEEPER, and activeRoles gives the active roles in multiple-choice
 * order.
 */
package com.lanrirel.domain.model

import androidx.annotation.StringRes
import app.res.StringResources

enum class SoccerPlayerRole(
    val code: String,
    @StringRes val visualCode: Int,
    val order: Int,
    val orderInMultipleChoice: Int,
    val isActive: Boolean
) {
    COACH(
        code = "C",
        visualCode = StringResources.roleCoach,
        order = 5,
        orderInMultipleChoice = 5,
        isActive = false
    ),
    GOALKEEPER(
        code = "G",
        visualCode = StringResources.roleGoalkeeper,
        order = 1,
        orderInMultipleChoice = 1,
        isActive = true
    ),
    DEFENDER(
        code = "D",
        visualCode = StringResources.roleDefender,
        order = 2,
        orderInMultipleChoice = 4,
        isActive = true
    ),
    MIDFIELDER(
        code = "M",
        visualCode = StringResources.roleMidfielder,
        order = 3,
        orderInMultipleChoice = 3,
        isActive = true
    ),
    STRIKER(
        code = "F",
        visualCode = StringResources.roleStriker,
        order = 4,
        orderInMultipleChoice = 2,
        isActive = true
    );

    companion object {
        /**
         * Any unknown code, including an empty one, gives GOALKEEPER instead of null.
         */
        fun findByCode(code : String) : SoccerPlayerRole {
            return entries.find { it.code == code }?: GOALKEEPER
        }
        /**
         * Recomputed on each access, this yields GOALKEEPER, STRIKER, MIDFIELDER, DEFENDER.
         * DEFENDER, second by order, comes last here.
         */
        val activeRoles: List<SoccerPlayerRole>
            get() = entries
                .sortedBy { it.orderInMultipleChoice }
                .filter { it.isActive }
    }
}

/*
 * Maps integer codes to participant states. fromCode scans the entries and returns UNDEFINED when
 * no code matches; for example, 9 gives UNDEFINED.
 */
package com.lanrirel.domain.data.local.model

enum class GarviVikPartecipantState(val code: Int) {
    UNDEFINED(0),
    ADMIN(1),
    PLAYER_ACTIVE(2),
    PLAYER_BLOCKED(3);

    companion object {
        fun fromCode(code: Int): GarviVikPartecipantState {
            return GarviVikPartecipantState.values().firstOrNull { it.code == code } ?: UNDEFINED
        }
    }
}

/*
 * Immutable participant record whose status value drives the admin and blocked checks.
 */
package app.model

import com.lanrirel.domain.data.local.model.GarviVikPartecipantState

data class GarviVikPartecipant(
    val playerId: Long,
    val name: String,
    val avatarUrl: String,
    val status: GarviVikPartecipantState
) {
    /**
     * Each check is a plain equality test on status, so any other state yields false for both.
     */
    fun isAdmin() = status == GarviVikPartecipantState.ADMIN
    fun isBlocked() = status == GarviVikPartecipantState.PLAYER_BLOCKED
}

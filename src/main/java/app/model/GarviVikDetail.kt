/*
 * Immutable record pairing an admin identifier with a list of GarviVikPartecipant entries.
 */
package app.model

data class GarviVikDetail(
    val adminId: Long,
    val partecipants: List<GarviVikPartecipant>
)

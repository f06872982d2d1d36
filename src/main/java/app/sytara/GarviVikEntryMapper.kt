/*
 * Builds a participant row from a participant by copying its player id, avatar URL and name, plus
 * its blocked and admin flags. The last flag is true only when the viewer is admin and the
 * participant is not.
 */
package app.sytara

import app.model.GarviVikPartecipant
import garviVik.ui.GarviVikParticipantRecyclableView

internal object GarviVikEntryMapper {
    fun toListItem(participant: GarviVikPartecipant, isCurrentUserAdmin: Boolean): GarviVikParticipantRecyclableView =
        participant.mapToListItem(isCurrentUserAdmin)

    private fun GarviVikPartecipant.mapToListItem(isCurrentUserAdmin: Boolean) =
        GarviVikParticipantRecyclableView(
            playerId,
            avatarUrl,
            name,
            isBlocked(),
            isAdmin(),
            !isAdmin() && isCurrentUserAdmin
        )
}

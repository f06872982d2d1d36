package app.sytara

import app.model.GarviVik
import garviVik.ui.GarviVikRecyclableView

internal object GarviVikRowMapper {
    /**
     * gamersCount becomes players, and dynamicLink becomes shareLink.
     */
    fun toRowItem(garviVik: GarviVik): GarviVikRecyclableView =
        garviVik.mapToRowItem()

    private fun GarviVik.mapToRowItem() = GarviVikRecyclableView(
        garviVikId = garviVikId,
        name = name,
        players = gamersCount,
        shareLink = dynamicLink
    )
}

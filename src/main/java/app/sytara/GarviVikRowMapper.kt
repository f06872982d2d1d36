package app.sytara

import app.model.GarviVik
import garviVik.ui.GarviVikRecyclableView

internal object GarviVikRowMapper {
    /**
     * gamersCount becomes participants; the id and dynamicLink keep their values.
     */
    fun toRowItem(garviVik: GarviVik): GarviVikRecyclableView =
        garviVik.mapToRowItem()

    private fun GarviVik.mapToRowItem() = GarviVikRecyclableView(
        id = garviVikId,
        name = name,
        participants = gamersCount,
        dynamicLink = dynamicLink
    )
}

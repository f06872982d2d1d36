/*
 * Maps a bonus-malus event onto a list row, copying its icon, label, value and variable flag field
 * for field.
 */
package app.predictions.ui

import app.list.items.BonusMalusItem
import app.list2.ListItem
import app.model.BonusMalusEvent

fun BonusMalusEvent.toBonusMalusItem(): ListItem = buildBonusMalusItem(this)

private fun buildBonusMalusItem(event: BonusMalusEvent): ListItem {
    return BonusMalusItem(
        icon = event.icon,
        title = event.label,
        boldPart = event.value,
        isVariable = event.isVariable
    )
}

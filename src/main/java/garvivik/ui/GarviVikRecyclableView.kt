/*
 * Describes one league row for the list adapter, including a participant label.
 */
package garviVik.ui

import android.content.Context
import app.list2.ListItem
import app.list2.ViewHolderFactory
import garviVik.R

data class GarviVikRecyclableView(
        val id: Long,
        val name: String,
        val participants: Int,
        val dynamicLink : String
) : ListItem {
        override fun getViewType(viewHolderFactory: ViewHolderFactory) =
                R.layout.row_mini_league

        val participantsText: String = participants.toString()

        /**
         * The count picks the plural form, and name plus participantsText fill its format
         * arguments; in English a count of 1 selects the "one" form.
         */
        fun getParticipantsLabel(context: Context): String = context.resources.getQuantityString(
                R.plurals.garvivik_participants,
                participants,
                name, participantsText
        )
}

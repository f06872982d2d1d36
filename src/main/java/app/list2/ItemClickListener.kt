/*
 * Receives row clicks with the adapter, clicked view id, position and a possibly null item.
 */
package app.list2

import androidx.recyclerview.widget.RecyclerView

/**
 * listener per gestione click Cella
 */
interface ItemClickListener {
    fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?
    )
}

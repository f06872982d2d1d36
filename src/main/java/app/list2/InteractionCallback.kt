/*
 * Contract for gating drag and swipe and for applying dismissed or moved rows.
 */
package app.list2

interface InteractionCallback {
    fun isDragEnabled(): Boolean
    fun isSwipeEnabled(): Boolean

    fun disableInteractions()
    fun enableInteractions()

    fun onItemDismiss(position: Int)

    fun onItemMove(fromPosition: Int, toPosition: Int)
}

package app.list2

/**
 * Told by the list when a drag or swipe of a row has ended (see DragSwipeCallback), and asked to
 * reset any touch state of its own when the adapter enables interactions again.
 */
interface ItemTouchCallback {
    fun onItemTouchedCompleted()

    /** Screens without touch state of their own keep nothing to reset. */
    fun reset() {}
}

package app.sort

abstract class OrderedItem : Comparable<OrderedItem> {

    abstract fun isPinned(): Boolean

    abstract fun getSortKey(): SortKey

    /**
     * On equal keys, a pinned item sorts before an unpinned one: the unpinned side returns 1, the pinned side -1.
     */
    override fun compareTo(other: OrderedItem): Int =
        getSortKey().compareTo(other.getSortKey()).let { result ->
            if (result == 0 && isPinned() != other.isPinned()) (if (isPinned()) -1 else 1) else result
        }

}

package app.sort

abstract class OrderedItem : Comparable<OrderedItem> {

    abstract fun isPinned(): Boolean

    abstract fun getSortKey(): SortKey

    /**
     * On equal keys, only the unpinned side breaks the tie: it returns 1 against a pinned item.
     */
    override fun compareTo(other: OrderedItem): Int =
        getSortKey().compareTo(other.getSortKey()).let { result ->
            if (result == 0 && isPinned() == false && other.isPinned() == true) 1 else result
        }

}

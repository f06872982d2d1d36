package app.list2

/**
 * A row of a list shown by ListRecyclerAdapter or PagingRecyclerAdapter. Its view type is the
 * layout id of the row (never 0). Rows state it under one of several names (getViewType,
 * getLayoutId, getLayoutRes, typeId, viewType); the adapters ask getViewType, which by default
 * takes the first of the other names that gives a layout.
 */
interface ListItem {
    fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        getLayoutId(viewHolderFactory).takeIf { it != 0 }
            ?: getLayoutRes(viewHolderFactory).takeIf { it != 0 }
            ?: typeId(viewHolderFactory).takeIf { it != 0 }
            ?: viewType(viewHolderFactory)

    fun getLayoutId(viewHolderFactory: ViewHolderFactory): Int = 0

    fun getLayoutRes(viewHolderFactory: ViewHolderFactory): Int = 0

    fun typeId(viewHolderFactory: ViewHolderFactory): Int = 0

    fun viewType(viewHolderFactory: ViewHolderFactory): Int = 0

    /** The text the adapter's filter matches; rows without one never match a non-empty query. */
    fun getSearchText(): String = ""
}

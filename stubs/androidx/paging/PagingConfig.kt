// Stands in for androidx.paging.PagingConfig (paging-common 3.x), which no registry serves.
package androidx.paging

/**
 * How [Pager] loads: [pageSize] items per append/prepend, [initialLoadSize] for the first load, and
 * another page in a direction whenever fewer than [prefetchDistance] loaded items lie beyond the
 * item the UI accessed last.
 *
 * [enablePlaceholders] is only passed on to [PagingSource.LoadParams.placeholdersEnabled]: this
 * stand-in's pages carry no item counts before or after them, so no placeholders are ever shown.
 */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * DEFAULT_INITIAL_PAGE_MULTIPLIER,
) {
    init {
        require(pageSize > 0) { "Page size must be a positive number" }
        require(enablePlaceholders || prefetchDistance > 0) {
            "Placeholders and prefetch are the only ways to trigger loading of more data, so either " +
                "placeholders must be enabled, or prefetch distance must be > 0."
        }
    }

    private companion object {
        const val DEFAULT_INITIAL_PAGE_MULTIPLIER = 3
    }
}

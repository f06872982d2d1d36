// Stands in for androidx.paging LoadState, LoadStates and CombinedLoadStates (paging-common 3.x), which no registry serves.
package androidx.paging

/** The state of loading in one direction (refresh, prepend or append). */
sealed class LoadState(val endOfPaginationReached: Boolean) {

    /** Idle; [endOfPaginationReached] is true when there is nothing more to load in this direction. */
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) =
            other is NotLoading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    /** A load is running. */
    object Loading : LoadState(false) {
        override fun toString() = "Loading(endOfPaginationReached=false)"
    }

    /** The last load failed with [error]; it is repeated on retry. */
    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && error == other.error
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(endOfPaginationReached=false, error=$error)"
    }
}

/** One [LoadState] per direction. */
data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
)

/**
 * The load states the UI sees: those of the [PagingSource] ([source]) and, when there is one, of a
 * remote mediator ([mediator]; this stand-in has none, so the top-level states equal [source]'s).
 */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null,
) {
    override fun equals(other: Any?) = other is CombinedLoadStates &&
        refresh == other.refresh && prepend == other.prepend && append == other.append &&
        source == other.source && mediator == other.mediator

    override fun hashCode() = listOf(refresh, prepend, append, source, mediator).hashCode()

    override fun toString() =
        "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
}

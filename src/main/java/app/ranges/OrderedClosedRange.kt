package app.ranges

/**
 * Represents a range of [Comparable] values. Can be empty.
 *
 */
interface OrderedClosedRange<T> : ClosedRange<T> where T : Comparable<T> {
    /**
     * Checks whether the range is empty.
     */
    override fun isEmpty(): Boolean

    /**
     * Compares [a] and [b] according to the order of this range.
     */
    fun lessThan(a: T, b: T): Boolean

}

package app.ranges

/**
 * Both bounds are inclusive; implementations decide emptiness, e.g. IntRange(1, 0) is empty.
 */
interface ClosedRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    fun isEmpty(): Boolean
}

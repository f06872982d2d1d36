package app.ranges

/**
 * A range of values of type `Int`.
 */
public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    override val start: Int
        get() = first
    override val endInclusive: Int
        get() = last

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * step is always 1 here, so first > last alone decides emptiness.
     */
    public override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, matching equals, which treats all empty ranges as equal.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}

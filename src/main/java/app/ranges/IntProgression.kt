package app.ranges

import app.internal.getProgressionLastElement

/**
 * A progression of values of type `Int`.
 */
open class IntProgression(
    start: Int,
    endInclusive: Int,
    step: Int
) : Iterable<Int> {
    init {
        // A zero step would never advance, so iteration would repeat first forever.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so toString's downTo form would print a
        // negative step.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    val first: Int = start

    /**
     * The last element in the progression.
     */
    val last: Int = getProgressionLastElement(start, endInclusive, step).toInt()

    /**
     * The step of the progression.
     */
    val step: Int = step

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * All empty progressions are equal whatever their bounds, e.g. 5..1 and 3..0.
     */
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        // Empty progressions are equal but differ by their first/last values,
        // while non-empty progressions with equal f/l/s are also equal
        // so the only consistent value for empty progression is -1
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    /**
     * A negative step prints as downTo with its magnitude, e.g. step -2 shows as "step 2".
     */
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object {
        /**
         * Creates IntProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
         */
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }
}

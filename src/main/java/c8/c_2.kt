/*
 * Presents an enum entries array as an indexed list that can be serialized. Membership and index
 * lookups use each constant's ordinal as a direct array position instead of scanning the array.
 */
package c8

import java.io.Serializable

internal class c_2<T : Enum<T>>(
    private val entries: Array<out T>,
) : AbstractList<T>(), a_2<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        return containsEntry(element)
    }

    override fun get(index: Int): T {
        // Out-of-range indexes fail here with a message that gives both the index and the size.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        return indexOfEntry(element)
    }


    override fun lastIndexOf(element: T): Int {
        return lastIndexOfEntry(element)
    }

    /**
     * For entries [A, B, C], B has ordinal 1 and entries[1] is B, so the result is true. A shorter
     * or reordered array gives false.
     */
    fun containsEntry(element: T): Boolean =
        entries.getOrNull(element.ordinal) == element

    fun indexOfEntry(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) {
            ordinal
        } else {
            -1
        }
    }

    /**
     * The ordinal lookup can match at most one position, so the last index equals the first.
     */
    fun lastIndexOfEntry(element: T): Int = indexOf(element)
}

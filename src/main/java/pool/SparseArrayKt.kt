/*
 * Adds SparseArray helpers: an iterator over the keys in index order, and a copy of every entry
 * from another array into this one, where equal keys are overwritten.
 */
package pool

import android.util.SparseArray

fun <T> SparseArray<T>.keyIterator(): IntIterator = object : IntIterator() {
    private var index = 0
    override fun nextInt(): Int  = keyAt(index++)
    override fun hasNext(): Boolean = index < size()
}

fun <T> SparseArray<T>.putAll(
    other: SparseArray<T>
) { for (index in 0 until other.size()) put(other.keyAt(index), other.valueAt(index)) }

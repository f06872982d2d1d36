/*
 * Keeps an atomic reference array behind a volatile field, where writes past the end grow it and
 * reads past the end return null.
 */
package app.channels

import java.util.concurrent.atomic.AtomicReferenceArray

internal class ResizableAtomicArray<T>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialLength)

    fun length(): Int = array.length()

    operator fun get(index: Int): T? = array.takeIf { index < it.length() }?.get(index)

    operator fun set(index: Int, value: T) {
        val curArray = array
        val curSize = curArray.length()
        if (index < curSize) {
            curArray[index] = value
            return
        }
        // grow to at least twice the current length
        val newArray = AtomicReferenceArray<T>((index + 1).coerceAtLeast(curSize * 2))
        for (i in 0 until curSize) newArray[i] = curArray[i]
        newArray[index] = value
        // The new array is fully filled before this volatile write, so a reader that sees it also
        // sees the copied values.
        array = newArray
    }
}

/*
 * Offers a bounds check for any collection and an in-place swap of two list elements.
 */
package app.extensions

fun Collection<*>.isIndexOutOfBounds(position: Int): Boolean = (position < 0 || position >= size)

fun <T> MutableList<T>.swap(from: Int, to: Int) {
    val tmp = this[from]
    this[from] = this[to]
    this[to] = tmp
}

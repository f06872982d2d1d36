/*
 * Wraps an enum entries array in that list type, which reads from the array itself.
 */
package c8

fun <E : Enum<E>> a(entries: Array<out E>): a_2<E> {
    return c_2(entries)
}

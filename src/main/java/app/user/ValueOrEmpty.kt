/*
 * Holds either a Value wrapping non-null data or the single Empty object, which fits any T.
 */
package app.user

sealed class ValueOrEmpty<out T>{
    data class Value<out T: Any>(val data: T) : ValueOrEmpty<T>()
    object Empty: ValueOrEmpty<Nothing>()
}

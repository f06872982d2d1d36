/*
 * Declares a sealed, read-only list type whose elements come from one enum class.
 */
package c8

sealed interface a_2<E : Enum<E>> : List<E>

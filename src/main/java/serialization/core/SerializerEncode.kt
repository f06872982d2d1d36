/*
 * Uses e's serializer for the value, else S9.c_2.b with the value's runtime class and f().
 */
package serialization.core

fun <T : Any> S9.b_2<T>.encodeValue(encoder: R9.c_2, value: T): ValueSerializer<T> {
    return e(encoder, value) ?: S9.c_2.b(value::class, f())
}

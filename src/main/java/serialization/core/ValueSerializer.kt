/*
 * Contract pairing a method that writes a T to an encoder with a descriptor.
 */
package serialization.core

interface ValueSerializer<T> {

    fun serialize(encoder: R9.c_2, value: T)

    val descriptor: Q9.f_2
}

/*
 * Extends ValueSerializer, redeclaring descriptor with the same type and adding nothing else.
 */
package serialization.core

interface SerializerWithDescriptor<T> : ValueSerializer<T> {
    override val descriptor: Q9.f_2
}

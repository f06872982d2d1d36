/*
 * Declares one write method per element type, each taking the element's descriptor and index.
 * ValueEncoder.beginStructure and beginCollection return this type, and endStructure receives the
 * structure's descriptor. AbstractEncoder implements it on the same object as ValueEncoder.
 */
package encoding

import Q9.f_2

/**
 * An encoder for the elements of a structure, each addressed by its descriptor and index.
 */
interface StructureEncoder {

    fun encodeStringElement(
        descriptor: f_2,
        index: Int,
        value: String,
    )

    fun encodeIntElement(
        descriptor: f_2,
        index: Int,
        value: Int,
    )

    fun encodeBooleanElement(
        descriptor: f_2,
        index: Int,
        value: Boolean,
    )

    fun endStructure(descriptor: f_2)

    fun encodeByteElement(
        descriptor: f_2,
        index: Int,
        value: Byte,
    )

    fun encodeFloatElement(
        descriptor: f_2,
        index: Int,
        value: Float,
    )

    fun <T> encodeSerializableElement(descriptor: f_2, index: Int, serializer: O9.f_2<in T>, value: T)
    fun encodeShortElement(descriptor: f_2, index: Int, value: Short)
    /**
     * Returns a ValueEncoder for the element instead of writing a value itself, so the actual
     * write is left to that returned encoder.
     */
    fun encodeInlineElement(descriptor: f_2, index: Int): ValueEncoder
    fun encodeDoubleElement(descriptor: f_2, index: Int, value: Double)
    fun encodeCharElement(descriptor: f_2, index: Int, value: Char)
    fun encodeLongElement(descriptor: f_2, index: Int, value: Long)

}

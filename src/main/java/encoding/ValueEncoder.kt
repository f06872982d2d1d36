/*
 * Declares one write per primitive type plus entry points into structured output. Its two default
 * methods route collections to beginStructure and values to the serializer's b.
 */
package encoding

import Q9.f_2
import T9.b_2

/**
 * A simple encoder providing the basic primitive types for encoding values.
 */
interface ValueEncoder {
    val serializersModule: b_2

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeBoolean(value: Boolean)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeEnum(
        enumDescriptor: f_2,
        index: Int,
    )

    fun beginStructure(descriptor: f_2): StructureEncoder

    fun encodeInline(descriptor: f_2): ValueEncoder

    /**
     * This default does not use collectionSize, so the element count is dropped unless an
     * implementation overrides this method.
     */
    fun beginCollection(
        descriptor: f_2,
        collectionSize: Int,
    ): StructureEncoder = beginStructure(descriptor)

    /**
     * Passes this encoder itself, so the serializer writes through the same instance.
     */
    fun <T> encodeSerializableValue(serializer: O9.f_2<in T>, value: T) {
        serializer.b(this, value)
    }
}

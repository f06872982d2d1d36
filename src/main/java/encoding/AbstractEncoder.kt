/*
 * Base for encoders that serve as both value and structure encoder and reduce every write to one
 * abstract encodeValue call. Each typed element method first asks shouldEncodeElement, then
 * forwards to the matching primitive method, which by default boxes the value into encodeValue.
 * For example, encodeIntElement(d, 2, 7) calls encodeInt(7) and then encodeValue(7). Structures
 * and inline values reuse this same object. Subclasses supply encodeValue and serializersModule.
 */
package encoding

import Q9.f_2
import S9.B_2

abstract class AbstractEncoder : ValueEncoder, StructureEncoder {

        /**
         * Acts as the filter for every element method: returning false for an index makes that
         * element write nothing. The typed element methods are final, so overriding this is the
         * way to skip elements.
         */
        open fun shouldEncodeElement(descriptor: f_2, index: Int): Boolean = true

        /**
         * Only calls the ValueEncoder default, which hands this encoder and the value to the
         * serializer's b; it stays open so subclasses can intercept it.
         */
        override fun <T> encodeSerializableValue(serializer: O9.f_2<in T>, value: T) {
            super.encodeSerializableValue(serializer, value)
        }

        final override fun encodeStringElement(
            descriptor: f_2,
            index: Int,
            value: String,
        ) {
            if (shouldEncodeElement(descriptor, index)) encodeString(value)
        }

        final override fun encodeIntElement(
            descriptor: f_2,
            index: Int,
            value: Int,
        ) {
            if (shouldEncodeElement(descriptor, index)) encodeInt(value)
        }

        final override fun encodeBooleanElement(
            descriptor: f_2,
            index: Int,
            value: Boolean,
        ) {
            if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
        }

        /**
         * Needs no closing step because beginStructure returns this encoder without opening
         * anything.
         */
        override fun endStructure(descriptor: f_2) {
            // empty by default
        }

        final override fun encodeByteElement(descriptor: f_2, index: Int, value: Byte) {
            if (shouldEncodeElement(descriptor, index)) encodeByte(value)
        }

        override fun encodeByte(value: Byte) = encodeValue(value)

        final override fun encodeFloatElement(descriptor: f_2, index: Int, value: Float) {
            if (shouldEncodeElement(descriptor, index)) encodeFloat(value)
        }

        override fun encodeFloat(value: Float) = encodeValue(value)

        final override fun encodeShortElement(descriptor: f_2, index: Int, value: Short) {
            if (shouldEncodeElement(descriptor, index)) encodeShort(value)
        }

        override fun encodeShort(value: Short) = encodeValue(value)

        final override fun encodeDoubleElement(descriptor: f_2, index: Int, value: Double) {
            if (shouldEncodeElement(descriptor, index)) encodeDouble(value)
        }

        override fun encodeDouble(value: Double) = encodeValue(value)

        final override fun encodeCharElement(descriptor: f_2, index: Int, value: Char) {
            if (shouldEncodeElement(descriptor, index)) encodeChar(value)
        }

        override fun encodeChar(value: Char) = encodeValue(value)

        final override fun encodeLongElement(descriptor: f_2, index: Int, value: Long) {
            if (shouldEncodeElement(descriptor, index)) encodeLong(value)
        }

        override fun encodeInt(value: Int) = encodeValue(value)

        override fun encodeLong(value: Long) = encodeValue(value)

        override fun <T> encodeSerializableElement(
            descriptor: f_2,
            index: Int,
            serializer: O9.f_2<in T>,
            value: T
        ) {
            if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
        }

        /**
         * When the element is kept, encodeInline receives descriptor.m(index) and by default
         * returns this encoder; when it is skipped, B_2.a is returned in its place.
         */
        final override fun encodeInlineElement(descriptor: f_2, index: Int): ValueEncoder =
            if (shouldEncodeElement(descriptor, index)) encodeInline(descriptor.m(index)) else B_2.a

        override fun encodeBoolean(value: Boolean) = encodeValue(value)

        /**
         * Writes only the index as a boxed Int; the enum descriptor is not passed on to
         * encodeValue.
         */
        override fun encodeEnum(enumDescriptor: f_2, index: Int) =
            encodeValue(index)

        override fun encodeString(value: String) = encodeValue(value)

        /**
         * Returns this encoder, so the element writes of a nested structure reach the same
         * encodeValue as top-level values.
         */
        override fun beginStructure(descriptor: f_2): StructureEncoder = this

        override fun encodeInline(descriptor: f_2): ValueEncoder = this

        /**
         * Uses ValueEncoder's default, which ignores collectionSize and ends in beginStructure,
         * which returns this encoder.
         */
        override fun beginCollection(
            descriptor: f_2,
            collectionSize: Int
        ): StructureEncoder =
            super.beginCollection(descriptor, collectionSize)

        /**
         * Acts as the single sink for every primitive, string and enum index written by the
         * default methods; each value arrives boxed as Any.
         */
        abstract fun encodeValue(value: Any)
    }

/*
 * Public wrappers over the internal serializer lookups; the OrNull form may yield null.
 */
package serialization.core

import kotlin.reflect.KClass

fun <T: Any> KClass<T>.findSerializer(): SerializerWithDescriptor<T> = serializerOrThrow()

fun <T: Any> KClass<T>.findSerializerOrNull(): SerializerWithDescriptor<T>? = serializerOrNull()

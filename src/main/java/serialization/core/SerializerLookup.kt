package serialization.core

import kotlin.reflect.KClass

/**
 * Returns the serializer for this class, or null if none is found.
 */
internal fun <T : Any> KClass<T>.serializerOrNull(): SerializerWithDescriptor<T>? = S9.F_2.b(this)
    ?: S9.N_2.a(this)

/**
 * A null lookup result is passed to S9.G_2.e with this class.
 */
internal fun <T : Any> KClass<T>.serializerOrThrow(): SerializerWithDescriptor<T> = findSerializerOrNull() ?: S9.G_2.e(this)

package serialization.core

import kotlin.reflect.KClass

/**
 * Names the serializer class to use for the annotated class or type.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializableWith(val with: KClass<out SerializerWithDescriptor<*>> = SerializerWithDescriptor::class)

/*
 * Marker annotation with no members, kept at run time on classes and types.
 */
package serialization.core

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerMarker

package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Represents a combination of annotations that can be created from a given list of [AnnotationDescriptor] objects.
 */
interface Annotations : Iterable<AnnotationDescriptor> {

    /**
     * `true` if this combination contains no annotations.
     */
    fun isEmpty(): Boolean

    /**
     * Find and return an [AnnotationDescriptor] by it's **fully qualified** name.
     */
    fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            this.find { it.fqName == fqName }

    /**
     * Check if there is an [AnnotationDescriptor] present with the name [fqName].
     */
    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null

    companion object {
        /**
         * An empty [Annotations] implementation that represents a combination with no annotations.
         */
        val empty: Annotations = object : Annotations {
            override fun isEmpty(): Boolean = true

            // Answers directly instead of iterating.
            override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

            override fun iterator(): Iterator<AnnotationDescriptor> =
                kotlin.collections.emptyList<AnnotationDescriptor>().iterator()

            override fun toString() = "EMPTY"
        }

        /**
         * Create a new combination of annotations from a given list of [AnnotationDescriptor]s.
         */
        fun create(annotations: List<AnnotationDescriptor>) =
            when {
                // An empty list always yields the shared empty instance rather than a new wrapper.
                annotations.isEmpty() -> empty
                else -> ListAnnotations(annotations)
            }
    }
}

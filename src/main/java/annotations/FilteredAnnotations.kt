package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Exposes only those annotations of [delegate] whose name passes [fqNameFilter].
 */
class FilteredAnnotations(
        private val delegate: Annotations,
        private val inverted: Boolean,

        private val fqNameFilter : (FqName) -> Boolean
) : Annotations {
    /**
     * Uses the inverted form.
     */
    constructor(
            delegate: Annotations,
            fqNameFilter: (FqName) -> Boolean
    ) : this(delegate, true, fqNameFilter)

    /**
     * Annotations without a name, including error classes, are never returned.
     */
    private fun AnnotationDescriptor.shouldBeReturned(): Boolean {
        val fqName = fqName ?: return false
        return fqNameFilter(fqName)
    }

    // Unless inverted, this reports true when a matching annotation exists.
    override fun isEmpty() = (delegate.any { it.shouldBeReturned() }).let { if (inverted) !it else it }

    override fun iterator() = delegate.filter { it.shouldBeReturned() }.iterator()

    /**
     * The requested name must pass the filter first. A rejected name yields null even when the
     * delegate holds it.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null

    override fun hasAnnotation(fqName: FqName): Boolean =
            if (fqNameFilter(fqName)) delegate.hasAnnotation(fqName) else false
}

package annotations

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * Container for a series of delegate annotation implementations. This class combines zero or more [Annotations].
 */
class CompositeAnnotations(private val delegates: List<Annotations>) : Annotations {

    /**
     * Secondary constructor which accepts a variable argument of annotations implementations to delegate to.
     */
    constructor(vararg delegates: Annotations) : this(delegates.toList())

    /**
     * True for zero delegates.
     */
    override fun isEmpty(): Boolean = delegates.all { it.isEmpty() }

    /**
     * Concatenates lazily in delegate order, so a delegate is not walked until the previous one is
     * exhausted.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> =
            delegates.asSequence().flatMap { it.asSequence() }.iterator()

    /**
     * The first delegate holding a match wins, and later delegates are not queried.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
            delegates.asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()

    override fun hasAnnotation(fqName: FqName): Boolean =
            delegates.asSequence().any { it.hasAnnotation(fqName) }
}

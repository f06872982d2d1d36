/*
 * Wraps a fixed list of annotation descriptors; emptiness, iteration and printing come straight
 * from that list.
 */
package annotations

class ListAnnotations(
    private val annotations: List<AnnotationDescriptor>
) : Annotations {

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString() = annotations.toString()
}

package annotations

/**
 * Represents the owner of some annotations.
 */
interface AnnotatedOwner {
    /**
     * The [Annotations] on this owner. Will never be `null`.
     */
    val annotations: Annotations
}

package annotations

/**
 * Combines two [Annotations], leaving out whichever of them is empty.
 */
fun merge(first: Annotations, second: Annotations): Annotations = when {
    first.isEmpty() -> second
    // Both are non-empty. The annotations of first come before those of second in iteration and
    // lookup.
    !second.isEmpty() -> CompositeAnnotations(first, second)
    else -> first
}

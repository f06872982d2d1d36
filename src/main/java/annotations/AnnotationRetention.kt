package annotations

/**
 * The annotation retention mode for a single annotation.
 */
enum class AnnotationRetention {

    /**
     * Declaration order sets ordinal and compareTo, so reordering changes both.
     */
    RUNTIME,
    BINARY,
    SOURCE
}

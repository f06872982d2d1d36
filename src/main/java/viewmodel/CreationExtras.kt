package viewmodel

/**
 * Extra data passed to a [androidx.lifecycle.ViewModelProvider.Factory] when creating ViewModels.
 *
 * It is a map of typed entries: a factory uses a [Key] to retrieve the value it needs.
 */
abstract class CreationExtras {
    /**
     * Every subclass shares this map. MutableCreationExtras copies it from its initial extras, so
     * only entries stored here are carried over.
     */
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * The key for the elements in [CreationExtras]. Implementations of [CreationExtras]
     * will define how to use these keys to store and retrieve data from their internal
     * data structures.
     *
     * @param T element type
     */
    interface Key<T>

    /**
     * Returns an element associated with the given key or `null` if there is no element
     * with the given key.
     *
     * @param key the key of a requested element.  Implementations of [CreationExtras]
     * will define how to use these keys to store and retrieve data from their internal
     * data structures.
     * @param T the type of elements in [CreationExtras]
     * @return the element
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Empty [CreationExtras] without any values in it.
     */
    object Empty : CreationExtras() {
        // Returns null for every key without reading the map.
        override fun <T> get(key: Key<T>): T? = null
    }
}

package viewmodel

/**
 * Mutable [CreationExtras] that starts with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {

    init {
        // Copies the entries once at construction, so later changes to initialExtras are not seen
        // here.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: CreationExtras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    operator fun<T>  set(key: CreationExtras.Key<T>, t: T) {
        map[key] = t
    }

}

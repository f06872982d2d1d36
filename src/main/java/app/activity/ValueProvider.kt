package app.activity

/**
 * Keeps a value from one session to the next. The defaults keep nothing (no stored value, saving
 * is dropped), so a user of DefaultIntProvider starts from its own default each session.
 */
interface ValueProvider<T> {
    fun getValue(): T? = null

    fun saveValue(value: T) {}
}

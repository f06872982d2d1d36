package appstate

/** What the application knows about its own state: the return from background and mobile services. */
interface AppStateHolder {
    fun setComingFromBackground(value: Boolean)

    fun consumeComingFromBackground(): Boolean

    val isReady: Boolean
}

/** Marks the application class that follows the process lifecycle (ProcessLifecycleOwner). */
interface AppLifecycleHooks

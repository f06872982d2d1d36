package app.debugmenu

/** Told when the debug menu gesture completes. */
interface DebugMenuListener {
    fun open()
}

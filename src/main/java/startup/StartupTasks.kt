package startup

/** Work run when the splash starts, before its mode is chosen; the app registers none. */
object StartupTasks {
    fun run() = Unit
}

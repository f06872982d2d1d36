package app.logging2

/**
 * Base wrapper class used to push logs.
 */
abstract class Logger {
    /**
     * priority carries android.util.Log levels; AppLog passes Log.DEBUG, Log.ERROR and Log.INFO.
     */
    abstract fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
    abstract fun logKeyValue(key: String, value: String?)
}

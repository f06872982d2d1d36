/*
 * Forwards log calls to one replaceable Logger held in a process-wide object, mapping each level
 * to an Android Log priority constant; d, e and i are aliases of debug, error and info.
 */
package app.logging2

import android.util.Log

/**
 * Wrapper used to push logs to the configured [Logger].
 */
object AppLog {
    /**
     * Null until setLogger or plant runs; while it is null, every logging call does nothing and
     * returns null.
     */
    var logger: Logger? = null
        private set

    /** The same object, for callers written as AppLog.instance. */
    val instance: AppLog get() = this

    fun d(tag: String, message: String) = debug(tag, message)

    fun e(tag: String, message: String) = error(tag, message)

    fun i(tag: String, message: String) = info(tag, message)

    fun plant(logger: Logger) = setLogger(logger)

    fun debug(tag: String, message: String) = logger?.log(Log.DEBUG, tag, message, null)

    fun error(tag: String, message: String) = logger?.log(Log.ERROR, tag, message, null)

    fun errorWithThrowable(tag: String, t: Throwable, message: String = "") = logger?.log(Log.ERROR, tag, message, t)

    fun info(tag: String, message: String) = logger?.log(Log.INFO, tag, message, null)

    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    fun logKeyValue(key: String, value: String?) = logger?.logKeyValue(key, value)
}

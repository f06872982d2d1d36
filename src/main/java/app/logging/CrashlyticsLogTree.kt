/*
 * Forwards app log calls to Crashlytics. log() turns a priority, tag and message into one
 * breadcrumb line that starts with the calling thread's name, and records any throwable as a
 * non-fatal exception. logKeyValue() sets custom keys. The label map is read only while formatting
 * breadcrumbs.
 */
package app.logging

import android.util.Log
import app.logging2.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A [Logger] that logs to Crashlytics.
 */
class CrashlyticsLogTree : Logger() {

    private val priorityLabels: Map<Int, String> = mapOf(
            Log.VERBOSE to "V",
            Log.DEBUG to "D",
            Log.INFO to "I",
            Log.WARN to "W",
            Log.ERROR to "E",
            Log.ASSERT to "A")

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // Only VERBOSE, INFO, ERROR and unlisted priorities get past here; debug, warning and
        // assert calls are dropped, throwable included.
        if (priority == Log.DEBUG || priority == Log.WARN || priority == Log.ASSERT) {
            return
        }
        // Log to Crashlytics.
        if (message.isNotEmpty()) {
            // The line reads like "[main] E/Net timeout"; an unlisted priority
            // prints as "null".
            crashlytics.log("[" + Thread.currentThread().getName() + "] " + priorityLabels[priority] + "/" + tag + " " + message)
        }

        throwable?.let {
            crashlytics.recordException(it)
        }
    }

    override fun logKeyValue(key: String, value: String?) {
        // A null value is still set on the key, as an empty string.
        if (value != null) {
            crashlytics.setCustomKey(key, value)
        } else {
            crashlytics.setCustomKey(key, "")
        }
    }
}

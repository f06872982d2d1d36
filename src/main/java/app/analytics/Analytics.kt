/*
 * Two abstract calls carry every event: logScreen and trackScreen become logScreenView, and
 * trackEvent becomes logEvent, all without a bundle.
 */
package app.analytics

import android.os.Bundle

/** Analytics events and screen views; FirebaseAnalyticsLogger sends them. */
interface Analytics {
    fun logEvent(eventName: String, bundle: Bundle? = null)

    fun logScreenView(screenName: String, bundle: Bundle? = null)

    fun logScreen(screenName: String) = logScreenView(screenName)

    fun trackScreen(screenName: String) = logScreenView(screenName)

    fun trackEvent(eventName: String) = logEvent(eventName)
}

/*
 * Sends analytics events to Firebase Analytics through a client fetched once from the given
 * context. Screen views are sent as ordinary events whose name gets a "screen_" prefix.
 */
package app.logging

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logged to Firebase (Google Mobile Services).
 */
class FirebaseAnalyticsLogger(context: Context) : Analytics {

    private val tag by lazy(LazyThreadSafetyMode.NONE) { createTag() }

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private fun createTag(): String {
        return "GmsAnalytics"
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun logScreenView(screenName: String, bundle: Bundle?) {
        // For example, the screen name "home" is logged as the event "screen_home" with the same
        // bundle.
        firebaseAnalytics.logEvent("screen_$screenName", bundle)
    }
}

package tracking

import app.analytics.Analytics

/** Logs a screen view on the given tracker. */
fun trackScreen(tracker: Analytics, screenName: String) = tracker.trackScreen(screenName)

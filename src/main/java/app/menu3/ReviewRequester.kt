/*
 * Asks the Play in-app review API for a review prompt at most once every seven days, tracked by a
 * timestamp in app preferences. requestReview first checks the interval. If a prompt is due, it
 * requests review info and, on success, launches the review flow, storing the current time once
 * that flow completes. The very first check only seeds the timestamp and skips the prompt.
 */
package app.menu3

import android.app.Activity
import android.content.Context
import app.logging2.AppLog
import app.datasource.AppPreference
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * "In-App Review API" helper class
 *
 */
internal class ReviewRequester @Inject constructor(
    private val context: Context,
    private val appPreference: AppPreference,
) {

    private var logTag = "requestReview"

    private fun shouldRequestReview(): Boolean {
        // Zero means the timestamp was never set. It is seeded seven days in the past and this
        // call skips, so the next call finds at least seven elapsed days and prompts.
        if (appPreference.lastReviewRequestTime == 0L) {
            val previousDate = Calendar.getInstance()
            previousDate.add(Calendar.DAY_OF_MONTH, -7)
            appPreference.lastReviewRequestTime = previousDate.timeInMillis
            return false
        }
        val currentDate = Calendar.getInstance()
        // toDays truncates, so 6 days and 23 hours counts as 6 and the check returns false.
        val elapsedDay = TimeUnit.MILLISECONDS.toDays(
            currentDate.timeInMillis - appPreference.lastReviewRequestTime
        )
        return elapsedDay >= 7

    }

    fun requestReview(activity: Activity) {
        if (shouldRequestReview()) {
            val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
            val requestReviewFlow = reviewManager.requestReviewFlow()
            requestReviewFlow.addOnCompleteListener {
                if (it.isSuccessful) {
                    val reviewInfo: ReviewInfo = it.result
                    val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // This listener runs whether the launch succeeded or failed, so the seven-day
                    // wait restarts either way.
                    flow.addOnCompleteListener {
                        appPreference.lastReviewRequestTime = Calendar.getInstance().timeInMillis
                        AppLog.instance.debug(logTag,"Richiesta di review inviata con successo. ReviewInfo= $reviewInfo")
                    }
                } else {
                    // A failed request leaves the timestamp untouched, so the next call tries
                    // again.
                    AppLog.instance.error(logTag,"Richiesta di review fallita")
                }
            }
        } else {
            AppLog.instance.error(logTag,"Richiesta di review skippata")
        }
    }
}

/*
 * A text view that counts down to a target time on the elapsed-realtime clock. startCountdown
 * stores the target and the critical range, registers the view with a lifecycle observer and
 * starts a loop coroutine. The loop recomputes the remaining time, formats it as days, hours or
 * minutes, picks a colour layout and posts changes to the main thread through updateUi. Window
 * attach and detach, and the lifecycle start and stop hooks, restart or cancel that loop.
 * countdownTimestamp is shared between callers and the loop, and writes to it are guarded by
 * timestampLock.
 */
package com.lanrirel.domain.widget

import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import app.coroutines.AppDispatchers
import app.extensions.exhaustive
import app.logging2.AppLog
import app.res.ColorToken
import app.res.StringResources
import utils.ColorUtils
import app.util.time.TimeDigits
import config.Defaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CountdownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr),
    CoroutineScope {
    private val logTag = "CountdownTextView"
    private val job: Job = Job()
    /**
     * Every coroutine this view launches, both the loop and the UI posts, is a child of this job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    /**
     * Buffer of four digit slots refilled by update(). The loop reads slots 0–1 for the days
     * format, 1–3 for the hours format and 2–3 for the minutes format.
     */
    private val timeDigits: TimeDigits = TimeDigits(IntArray(4) { 0 })
    /**
     * Target time in elapsedRealtime milliseconds, where 0 means there is no countdown. It is
     * volatile because the io loop reads it while callers write it.
     */
    @Volatile
    private var countdownTimestamp = 0L
    private val timestampLock = Any()
    /**
     * A value of 0 turns the critical colour off entirely.
     */
    private var criticalRangeMillis = 0L
    /**
     * Stays null until the first updateUi, so the first post always sets a text colour.
     */
    private var currentLayout: CountdownTextView.Layout? = null
    private var countdownJob: Job? = null
    /**
     * Holds the last text and description shown, which lets the loop skip posts that would change
     * nothing.
     */
    private var currentText: String = ""
    private var currentContentDescription: String = ""
    private val daysFormat = context.getString(StringResources.countdownDaysFormat)
    private val hoursFormat = context.getString(StringResources.countdownHoursFormat)
    private val minutesFormat = context.getString(StringResources.countdownMinutesFormat)
    /**
     * Identity hash of this view, used to tell instances apart in log lines.
     */
    val lifecycleObserverId = System.identityHashCode(this)

    private fun hasRemainingTime(): Boolean {
        return countdownTimestamp > 0L
    }

    /**
     * Read by updateUi on the main thread, so that posts arriving after detach are dropped.
     */
    private var attached = true

    /**
     * Does nothing when no target is set. It cancels any previous loop first, so only one loop
     * runs at a time.
     */
    private fun startCountdownJob() {
        if(!hasRemainingTime()) {
            return
        }
        countdownJob?.cancel()
        countdownJob = launch(AppDispatchers.instance.io) {
            while (hasRemainingTime()) {
                if (coroutineContext[Job]?.isActive == false) {
                    if (Defaults.instance.enableLogging)
                        AppLog.instance.debug(logTag, "$lifecycleObserverId _countdownJob cancelled")
                    break
                }
                // Snapshots the target so the expiry reset below clears only this value and not a
                // newer one set meanwhile.
                val target = countdownTimestamp
                // For example, a target of 10_000 with elapsedRealtime at 4_000 leaves 6_000 ms.
                val timestamp = target - SystemClock.elapsedRealtime()
                if (Defaults.instance.enableLogging)
                    AppLog.instance.debug(logTag, "$lifecycleObserverId _countdownJob inside cycle: ${timeDigits.format(timestamp)}")
                // On expiry, shows zero and clears the target unless a newer one was set, so the
                // while condition ends the loop after this pass.
                if (timestamp <= 0L) {
                    synchronized(timestampLock) {
                        if (countdownTimestamp == target) countdownTimestamp = 0L
                    }
                    val formatted = String.format(minutesFormat, 0, 0)
                    // At expiry the view shows zero minutes with an empty description. The colour
                    // is CRITICAL whenever any critical range is set.
                    updateUi(formatted, if (criticalRangeMillis > 0) Layout.CRITICAL else Layout.DEFAULT, "")
                    continue
                }
                timeDigits.update(timestamp)
                val digits = timeDigits.digits()
                val refreshDelay: Long
                val formatted: String
                val description: String
                // With logging enabled, the four raw digit slots are shown every second in place
                // of the localized formats.
                if (Defaults.instance.enableLogging) {
                    formatted = "${digits[0]} ${digits[1]} ${digits[2]} ${digits[3]}"
                    description = getContext().getString(StringResources.countdownDaysDescription, digits[0], digits[1])
                    refreshDelay = DateUtils.SECOND_IN_MILLIS
                } else {
                    when {
                        // For example, 90_000_000 ms (25 h) uses the days format and refreshes
                        // each minute, while 7_200_001 ms uses the hours format and refreshes
                        // every second.
                        timestamp > DateUtils.DAY_IN_MILLIS -> {
                            formatted = String.format(daysFormat, digits[0], digits[1])
                            description = getContext().getString(StringResources.countdownDaysDescription, digits[0], digits[1])
                            refreshDelay = DateUtils.MINUTE_IN_MILLIS
                        }
                        timestamp > DateUtils.HOUR_IN_MILLIS -> {
                            formatted = String.format(hoursFormat, digits[1], digits[2], digits[3])
                            description = getContext().getString(StringResources.countdownHoursDescription, digits[1], digits[2])
                            refreshDelay = DateUtils.SECOND_IN_MILLIS
                        }
                        else -> {
                            formatted = String.format(minutesFormat, digits[2], digits[3])
                            description = getContext().getString(StringResources.countdownMinutesDescription, digits[2], digits[3])
                            refreshDelay = DateUtils.SECOND_IN_MILLIS
                        }
                    }
                }
                val layoutProvider = when {
                    // For example, with a critical range of 300_000 ms and 120_000 ms remaining,
                    // the layout is CRITICAL.
                    criticalRangeMillis > 0 && timestamp <= criticalRangeMillis -> Layout.CRITICAL
                    else -> Layout.DEFAULT
                }
                // Throws if the loop was cancelled during formatting, so no update is posted after
                // a cancel.
                ensureActive()
                if (currentText != formatted
                    || layoutProvider != currentLayout
                    || currentContentDescription != description
                ) {
                    updateUi(formatted, layoutProvider, description)
                }
                // Also serves as a cancellation point, so a cancel during the wait ends the loop.
                delay(refreshDelay)
            }
            if (Defaults.instance.enableLogging)
                AppLog.instance.debug(logTag, "$lifecycleObserverId _countdownJob subito dopo il while")
        }
    }

    private fun updateUi(countdown: String, layout: Layout, countdownDescription: String) {
        // Runs on the main dispatcher because the view may only be touched there. The text colour
        // is reset only when the layout changes.
        launch(AppDispatchers.instance.main) {
            if (!attached)
                return@launch
            if (layout != currentLayout) {
                when (layout) {
                    Layout.DEFAULT -> setTextColor(ColorUtils.getColor(ColorToken.countdownDefaultColor, context))
                    Layout.CRITICAL -> setTextColor(ColorUtils.getColor(ColorToken.countdownCriticalColor, context))
                }.exhaustive
                currentLayout = layout
            }
            setText(countdown)
            contentDescription = countdownDescription
            currentText = countdown
            currentContentDescription = countdownDescription
        }
    }

    /**
     * Restarts the loop. The target is kept across a stop, so the countdown resumes from the
     * current time.
     */
    fun onLifecycleStart() {
        AppLog.instance.debug(logTag, "$lifecycleObserverId onStart")
        startCountdownJob()
    }

    fun onLifecycleStop() {
        AppLog.instance.debug(logTag, "$lifecycleObserverId onStop")
        // Cancels only the loop and keeps the target intact.
        countdownJob?.cancel()
    }

    fun registerLifecycleObserver(lifecycleOwnerTag: String) {
        CountdownLifecycleObserver.getOrCreate(lifecycleOwnerTag).registerCountdown(this)
    }

    override fun onAttachedToWindow() {
        if (Defaults.instance.enableLogging)
            AppLog.instance.debug(logTag, "$lifecycleObserverId onAttachedToWindow")
        super.onAttachedToWindow()
        // Sets attached back to true before restarting, so the new loop's posts are not dropped.
        attached = true
        startCountdownJob()
    }

    override fun onDetachedFromWindow() {
        if (Defaults.instance.enableLogging)
            AppLog.instance.debug(logTag, "$lifecycleObserverId onDetachedFromWindow")
        // Cleared before the cancel, so any UI post already queued is discarded when it runs.
        attached = false
        countdownJob?.cancel()
        super.onDetachedFromWindow()
    }

    @Keep
    fun startCountdown(input: CountdownInput?) {
        if(input == null)
            return
        // An input with the same timestamp is ignored even if its critical range or tag differ.
        if (countdownTimestamp == input.timestamp) {
            // There was no changes so return.
            return
        }
        registerLifecycleObserver(input.lifecycleOwnerTag)
        synchronized(timestampLock) {
            countdownTimestamp = input.timestamp
        }
        criticalRangeMillis = input.criticalRangeMillis
        startCountdownJob()
    }

    /**
     * Input for startCountdown whose equality and hash cover all three fields.
     */
    class CountdownInput(
        /**
         * The timestamp where to stop the countdown.
         */
        timestampERT: Long,
        /**
         * Time range value in milliseconds to define a critical state in the UI (changes text color)
         */
        criticalTimeRangeInMilliseconds: Long,
        lifecycleOwnerTag: String
    ) {
        val timestamp = timestampERT
        val criticalRangeMillis = criticalTimeRangeInMilliseconds
        val lifecycleOwnerTag = lifecycleOwnerTag

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountdownInput) return false
            if (timestamp != other.timestamp) return false
            if (criticalRangeMillis != other.criticalRangeMillis) return false
            if (lifecycleOwnerTag != other.lifecycleOwnerTag) return false
            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + criticalRangeMillis.hashCode()
            result = 31 * result + lifecycleOwnerTag.hashCode()
            return result
        }

        override fun toString(): String {
            return "Input(timestampERT=$timestamp, criticalTimeRangeInMilliseconds=$criticalRangeMillis, lifecycleOwnerTag=$lifecycleOwnerTag)"
        }
    }

    /**
     * Chooses the text colour: the default colour or the critical one.
     */
    private enum class Layout {
        DEFAULT, CRITICAL
    }
}

/*
 * Turns touches into a press-and-hold gesture. While the visibility check passes, a second finger
 * going down starts a one-second timer on the main dispatcher. Lifting any finger cancels that
 * timer, and if the timer runs out the listener's open is called. Only the latest timer job is
 * kept.
 */
package app.debugmenu

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DebugMenuTouchManager(
    private val listener: DebugMenuListener,
    val config: DebugMenuConfig
) {
    private var timerJob: Job? = null

    private fun openMenu() {
        listener.open()
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    private fun onTimeout() {
        openMenu()
    }

    fun onTouchEvent(ev: MotionEvent) {
        // When the check fails, every event is ignored, lifts included, so a timer that is already
        // running is not cancelled here.
        if (config.visibilityCheck.invoke()) {
            when {
                // The pointer count is 2 only as the second finger lands; a third finger does not
                // match and does not restart the timer.
                ev.actionMasked == ACTION_POINTER_DOWN && ev.pointerCount == 2 -> {
                    startTimer()
                }
                ev.actionMasked == ACTION_POINTER_UP ||
                        ev.actionMasked == ACTION_UP -> {
                    cancelTimer()
                }
            }
        }
    }

    // opens the menu once a two-finger press has been held for one second
    private fun startTimer() {
        // Cancels any earlier job so that two timers cannot both fire open.
        timerJob?.cancel()
        timerJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            this@DebugMenuTouchManager.onTimeout()
        }
    }

    companion object
}

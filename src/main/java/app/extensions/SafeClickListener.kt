package app.extensions

import android.os.SystemClock
import android.view.View

/**
 * Ignores clicks that come sooner than [intervalMillis] after the last handled one
 */
class SafeClickListener(
    private val intervalMillis: Int,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes once elapsed realtime exceeds intervalMillis.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }

        // Ignored clicks never reset the timer; only handled clicks do.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

/*
 * Builds the touch manager and overlay for the debug menu and serves as their listener, opening
 * DebugMenuActivity in a new task. Each new DebugMenu replaces the companion's instance.
 */
package app.debugmenu

import android.content.Context
import android.content.Intent
import com.lanrirel.debugmenu.overlay.DebugMenuOverlay
import com.lanrirel.debugmenu.ui.DebugMenuActivity

class DebugMenu(private val context: Context, val config: DebugMenuConfig) : DebugMenuListener {
    private val touchManager = DebugMenuTouchManager(this, config)
    private val overlay = DebugMenuOverlay(context, touchManager)

    init {
        instance = this
    }

    override fun open() {
        Intent(context, DebugMenuActivity::class.java).apply {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    companion object {
        lateinit var instance: DebugMenu
    }
}

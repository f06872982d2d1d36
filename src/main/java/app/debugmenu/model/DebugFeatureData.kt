package app.debugmenu.model

import android.app.Activity
import app.debugmenu.DebugMenuConfig

/** One row of the debug menu: its title, what it does, and whether the menu closes after it. */
interface DebugFeatureData {
    fun getTitle(): String

    fun getAction(): Action

    fun getClosesMenu(): Boolean

    fun interface Action {
        fun execute(activity: Activity, config: DebugMenuConfig)
    }
}

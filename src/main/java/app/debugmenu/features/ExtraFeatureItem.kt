package app.debugmenu.features

import android.content.Intent
import app.debugmenu.model.DebugFeatureData

/** Always listed: starts the app again from its launcher screen, on a new task. */
class ExtraFeatureItem : DebugFeatureData {
    override fun getTitle(): String = "Riavvia app"

    override fun getAction() = DebugFeatureData.Action { activity, _ ->
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
    }

    override fun getClosesMenu(): Boolean = true
}

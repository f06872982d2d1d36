package app.debugmenu.features

import android.widget.Toast
import app.debugmenu.model.DebugFeatureData

/** Always listed: shows the app's package and version; the menu stays open. */
class StandardFeatureItem : DebugFeatureData {
    override fun getTitle(): String = "Info app"

    override fun getAction() = DebugFeatureData.Action { activity, _ ->
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        Toast.makeText(activity, "${activity.packageName} ${info.versionName} (${info.versionCode})", Toast.LENGTH_LONG).show()
    }

    override fun getClosesMenu(): Boolean = false
}

package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context?.getLaunchIntent(packageName: String): Intent? = this?.let { context ->
    try {
        // Only used for its exception when the package is missing; the returned info is discarded.
        context.packageManager.getPackageInfo(packageName, 0)
        context.packageManager.getLaunchIntentForPackage(packageName)
    } catch (e: Exception) {
        context.getStoreIntent(packageName)
    }
}

fun Context?.getStoreIntent(packageName: String): Intent? {
    var intent: Intent? = null
    if (this != null) {
        intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("appmarket://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            if (intent.resolveActivity(packageManager) == null) {
                intent = null
            }
        }
    }
    return intent
}

fun Intent?.canResolve(context: Context): Boolean {
    return this != null && resolveActivity(context.packageManager) != null
}

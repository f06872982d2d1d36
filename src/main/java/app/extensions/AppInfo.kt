/*
 * Reads the installed package's version code and name, and reports whether the connectivity
 * service sees an active network that is connected or connecting.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

fun Context.getVersionCode(): Long {
    val pInfo = packageManager.getPackageInfo(packageName, 0)
    return when {
        // longVersionCode exists only from API 28 (P); older releases give the int versionCode,
        // which is widened to Long here.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> pInfo.longVersionCode
        else -> pInfo.versionCode.toLong()
    }
}

fun Context.getVersionName(): String {
    val pInfo = packageManager.getPackageInfo(packageName, 0)
    // A null versionName is returned as an empty string.
    return pInfo.versionName ?: ""
}

/**
 * @return true if the active network is connected or connecting
 */
@SuppressLint("MissingPermission")
fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    return ni != null && ni.isConnectedOrConnecting
}

/**
 * @return true if network status is unavailable
 */
fun Context.isNetworkUnavailable(): Boolean {
    return !isNetworkConnected()
}

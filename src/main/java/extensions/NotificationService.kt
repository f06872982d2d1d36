package extensions

import android.app.NotificationManager
import android.content.Context

/** The system's notification service. */
fun Context.getNotificationService(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

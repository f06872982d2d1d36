package notificationchannel

import android.app.NotificationManager
import android.os.Build

object NotificationChannelUtils {

    /**
     * Below Android O there are no channels, so none exists.
     */
    fun channelExists(notificationManager: NotificationManager, channelId: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(channelId) != null
}

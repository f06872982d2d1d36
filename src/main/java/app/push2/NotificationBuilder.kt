/*
 * Holds the settings of one system notification as mutable fields and turns them into a
 * NotificationCompat builder tied to the given channel. Callers set the fields and the content
 * intent, then call build or createBuilder; getId returns the id. The channel supplies visibility,
 * lights and vibration, while the instance supplies the icon, texts, sound and expanded style.
 */
package app.push2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import notificationchannel.NotificationChannelBase

internal data class NotificationBuilder(
    val notificationChannel: NotificationChannelBase,
    var smallIconResourceId: Int,
    private var id: Int = (System.currentTimeMillis() % 1000000000).toInt(),
    var showWhen: Boolean = true,
    var time: Long = 0,
    var largeIconBitmap: Bitmap? = null,
    var largeImageBitmap: Bitmap? = null,
    var contentTitle: String? = null,
    var contentText: String? = null,
    var bigText: String? = null,
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    var autoCancel: Boolean = true,
    private var contentIntent: PendingIntent? = null,
    var sound: Boolean = true,
    var color: Int = 0,
) {
    /**
     * Builds the notification.
     */
    fun build(context: Context): Notification = createBuilder(context).build()

    fun createBuilder(context: Context): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, notificationChannel.channelId)
            .setSmallIcon(smallIconResourceId)
            .setPriority(priority)
            .setShowWhen(showWhen)
            .setAutoCancel(autoCancel)
            .setVisibility(notificationChannel.visibility)
        largeIconBitmap?.let { builder.setLargeIcon(it) }
        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setContentTitle(contentTitle)
        }
        if (!TextUtils.isEmpty(contentText)) {
            // setStyle keeps only the last style set, so this one is replaced later when a large
            // image or non-empty bigText is present.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(HtmlCompat.fromHtml(contentText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)))
        }
        if (color != 0) {
            builder.setColor(color)
        }
        // A time of 0 leaves the builder's default timestamp in place.
        if (showWhen && time != 0L) {
            builder.setWhen(time)
        }

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        if (notificationChannel.lightsEnabled) {
            builder.setLights(notificationChannel.lightColor, notificationChannel.lightOnMs, notificationChannel.lightOffMs)
        }

        if (notificationChannel.vibrationEnabled) {
            builder.setVibrate(notificationChannel.vibrationPattern)
        }

        if (sound == true) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        // A large image takes precedence over bigText, and the title and HTML content text become
        // its expanded title and summary.
        if (largeImageBitmap != null) {
            val pictureStyle = NotificationCompat.BigPictureStyle().bigPicture(largeImageBitmap)
            if (!TextUtils.isEmpty(contentTitle)) {
                pictureStyle.setBigContentTitle(contentTitle)
            }
            if (!TextUtils.isEmpty(
                    contentText,
                )
            ) {
                pictureStyle.setSummaryText(HtmlCompat.fromHtml(contentText ?: "", 0))
            }
            builder.setStyle(pictureStyle)
        } else if (!TextUtils.isEmpty(bigText)) {
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(bigText)
            if (!TextUtils.isEmpty(contentTitle)) {
                bigTextStyle.setBigContentTitle(contentTitle)
            }
            if (!TextUtils.isEmpty(contentText)) {
                bigTextStyle.setSummaryText(HtmlCompat.fromHtml(contentText ?: "", 0))
            }
            builder.setStyle(bigTextStyle)
        }
        return builder
    }

    fun getId(): Int = id

    fun setContentIntent(contentIntent: PendingIntent?) {
        this.contentIntent = contentIntent
    }
}

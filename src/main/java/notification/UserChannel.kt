/*
 * Registers the app's user notification channel, with id "user", when the object is built. On
 * Android O and later, the init block asks NotificationChannelUtils whether a channel with that id
 * already exists, and it calls createChannel only if none does. createChannel copies the
 * overridden properties onto a high-importance NotificationChannel and registers it with the
 * system notification manager. On older versions nothing is registered.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import app.R
import extensions.getNotificationService
import notificationchannel.NotificationChannelBase
import notificationchannel.NotificationChannelUtils

/**
 * Classe che rappresenta il canale di notifica dell'utente, valido per le versioni di
 * Android da Oreo in poi.
 * @param context il contesto dal quale avviene l'inizializzazione del canale.
 */
class UserChannel(context: Context) : NotificationChannelBase(id = "user") {
    /**
     * Kotlin runs property initialisers and init blocks in declaration order. This line must
     * therefore stay above the init block, which reads name through createChannel.
     */
    override val name: String = context.getString(R.string.user_channel_name)
    override val lightColor: Int get() = Color.BLUE
    override val timeout: Int get() = 3000
    override val delay: Int get() = 1000
    override val lockscreenVisibility: Int get() = Notification.VISIBILITY_PUBLIC
    /**
     * The first value is the wait before vibrating, and the rest alternate on and off. This gives
     * a 300 ms pause, then three 100 ms buzzes with 300 ms gaps between them.
     */
    override val vibrationPattern: LongArray
        get() = longArrayOf(300, 100, 300, 100, 300, 100)
    override val description: String? get() = null

    /**
     * The version check matters because NotificationChannel exists only from API 26. If a channel
     * with this id is already registered, it is left untouched and these settings are not
     * reapplied.
     */
    init{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getNotificationService()
            val channelId = id
            val channelExists = NotificationChannelUtils.channelExists(notificationManager, channelId)

            if (!channelExists) {
                createChannel(context)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(context: Context) {
        val notificationManager = context.getNotificationService()
        val channelId = id
        val channelName = name
        val importance = NotificationManager.IMPORTANCE_HIGH

        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        // A null description, as returned above, leaves the channel's description unset.
        description?.let { notificationChannel.description = it }

        // Both branches set vibration and lights explicitly, so the channel follows the base class
        // flags.
        if (vibrationEnabled) {
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = vibrationPattern
        } else{
            notificationChannel.enableVibration(false)
        }

        if (lightsEnabled) {
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = lightColor
        } else {
            notificationChannel.enableLights(false)
        }

        notificationChannel.lockscreenVisibility = lockscreenVisibility
        // Registration comes last, after every setting has been applied to the channel object.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    companion object
}

package notificationchannel

/**
 * A notification channel's settings. The channels define them under one set of names (id,
 * lockscreenVisibility, timeout/delay for the light's on/off milliseconds), the notification
 * builder reads them under another (channelId, visibility, lightOnMs/lightOffMs). Lights and
 * vibration are on unless a channel turns them off.
 */
abstract class NotificationChannelBase(val id: String) {

    abstract val name: String
    abstract val lightColor: Int
    abstract val timeout: Int
    abstract val delay: Int
    abstract val lockscreenVisibility: Int
    abstract val vibrationPattern: LongArray
    abstract val description: String?

    open val vibrationEnabled: Boolean get() = true
    open val lightsEnabled: Boolean get() = true

    val channelId: String get() = id
    val visibility: Int get() = lockscreenVisibility
    val lightOnMs: Int get() = timeout
    val lightOffMs: Int get() = delay
}

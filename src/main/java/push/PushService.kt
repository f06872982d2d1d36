/*
 * Receives push events and passes them on: refreshed tokens go to the topic subscriber to be
 * saved, and incoming message data goes to the notification manager. Deleted-message notices are
 * ignored.
 */
package push

import app.push2.PushMessageHandler
import app.push2.TopicSubscriber

class PushService(
    private val pushNotificationManager: PushNotificationManager,
    private val pushRepository: TopicSubscriber
) : PushMessageHandler {

    private val name by lazy(LazyThreadSafetyMode.NONE) {
        "PushService"
    }

    override fun onTokenRefreshed(token: String) {
        pushRepository.registerToken(token)
    }

    override fun onMessageReceived(from: String?, data: Map<String, String>) {
        pushNotificationManager.showNotification(from, data)
    }

    override fun onMessagesDeleted() {}
}

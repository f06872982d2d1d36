package push

import android.content.Context
import app.R
import app.logging2.AppLog
import app.menu3.UpdateNotificationCountUseCase
import app.push2.NotificationBuilder
import app.result.Result
import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.domain.data.network.dto.base.RoutingItemDto
import com.squareup.moshi.Moshi
import extensions.getNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notificationchannel.NotificationChannelBase
import routing.Router

/**
 * Shows a received push message as a notification. The message data holds "title", "message" and
 * "routing" (a routing item as JSON, like the notification centre's); a tap leads where the
 * routing points, through Router.buildRoutingIntent. Messages sent to the user's own topic
 * ("android_fc_2024_user_…") go on the user channel, all others on the general one. The unread
 * count is refreshed from the server first, and shown as the notification's number (the badge).
 */
class PushNotificationManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val router: Router,
    private val channels: List<NotificationChannelBase>,
    private val moshi: Moshi,
    private val updateNotificationCount: UpdateNotificationCountUseCase
) {

    private val logTag = "PushNotificationMan"

    fun showNotification(from: String?, data: Map<String, String>) {
        scope.launch {
            val count = (updateNotificationCount() as? Result.Success<*>)?.data as? Int
            val channelId = if (from?.contains(USER_TOPIC_MARK) == true) "user" else "general"
            val notification = NotificationBuilder(
                notificationChannel = channels.first { it.id == channelId },
                smallIconResourceId = R.drawable.ic_notification,
                contentTitle = data["title"],
                contentText = data["message"]
            )
            notification.setContentIntent(router.buildRoutingIntent(routingItem(data["routing"])))
            val builder = notification.createBuilder(context)
            count?.let { builder.setNumber(it) }
            AppLog.info(logTag, "notify ${notification.getId()} on $channelId from $from")
            context.getNotificationService().notify(notification.getId(), builder.build())
        }
    }

    /** An absent or unreadable routing gives null, which Router.buildRoutingIntent sends home. */
    private fun routingItem(json: String?): RoutingItem? {
        if (json.isNullOrBlank()) return null
        return try {
            moshi.adapter(RoutingItemDto::class.java).fromJson(json)
                ?.let { RoutingItem(RoutingItemIdEnum.fromId(it.id), it.data ?: mapOf()) }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(logTag, e)
            null
        }
    }

    companion object {
        private const val USER_TOPIC_MARK = "_user_"
    }
}

/*
 * Checks that a push message sent to the signed-in user's topic is shown as a notification on the
 * "user" channel with the number 2, matching the two notifications seeded for that user. The test
 * seeds the server and starts StartupActivity as a returning user so that the topics get
 * subscribed. It then builds a RemoteMessage from that topic, hands it straight to PushService,
 * and reads the posted notification from Robolectric's NotificationManager shadow.
 */
package com.lanrirel.willy

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.lanrirel.push.PushService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    @Test
    fun aMessageToTheUserIsShownOnTheUserChannelWithTheUnreadCount() {
        val user = server.state().signup("mario@example.it", "segreta", 0)
        server.state().addNotification(user, "Gol", "uno")
        server.state().addNotification(user, "Risultati", "due")
        // a signed-in user starts the app: the start loads the profile and subscribes the topics
        val controller = Robolectric.buildActivity(
            StartupActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).create()
        // The preferences are written after create() and before start(). Without the skipped
        // tutorial, the start goes to the tutorial (see StartupActivityTest), and without the
        // token there is no signed-in user to subscribe topics for.
        runBlocking {
            controller.get().appPreferenceLocalDataSource.setTutorialSkipped(true)
            controller.get().appPreferenceLocalDataSource.saveToken(user.token)
        }
        val activity = controller.start().resume().get()
        // A started activity only means startup handed over, so the topic subscription gets its
        // own wait below.
        waitUntil("the home screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // The trailing underscore keeps ids apart: for id 1 the prefix "…_user_1_" does not match
        // a topic of user 12, "…_user_12_…".
        val userTopic = "android_fc_2024_user_${user.userId}_"
        waitUntil("the user topic") { FirebaseMessaging.getInstance().subscribedTopics.any { it.startsWith(userTopic) } }

        val message = RemoteMessage.Builder("app")
            .setFrom("/topics/" + FirebaseMessaging.getInstance().subscribedTopics.first { it.startsWith(userTopic) })
            .addData("title", "Nuova notifica").addData("message", "Hai 2 notifiche").addData("routing", """{"id":21}""")
            .build()
        // startCommand(flags 0, startId 1) delivers the message intent to the freshly created
        // service.
        Robolectric.buildService(PushService::class.java, message.toIntent()).create().startCommand(0, 1)

        val notifications = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        )
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // single() also fails if the message posted more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("user", notification.channelId)
        assertEquals(2, notification.number)
        assertEquals("Nuova notifica", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.contentIntent != null)
    }
}

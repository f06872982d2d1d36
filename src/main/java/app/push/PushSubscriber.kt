/*
 * Subscribes the app to a Firebase messaging topic, or unsubscribes it, and reports the outcome as
 * a success flag plus an optional exception. Both public calls route into one private function.
 * That function first checks the network, then either fires the request without waiting or awaits
 * the task for up to four seconds.
 */
package app.push

import android.content.Context
import app.extensions.isNetworkUnavailable
import app.logging2.AppLog
import app.push2.TopicSubscriptionService
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrirel.ipush.PushGenericException
import com.lanrirel.utils.InternetNotAvailableException
import kotlinx.coroutines.withTimeoutOrNull
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSubscriber @Inject constructor(@ApplicationContext private val context: Context) : TopicSubscriptionService {

    private val tag by lazy(LazyThreadSafetyMode.NONE) { "PushSubscriber" }

    private val messaging = FirebaseMessaging.getInstance()
    /**
     * Upper bound for the synchronous path; once it passes, the call reports a generic failure.
     */
    private val timeoutMillis: Long = 4000

    override suspend fun subscribeTopic(topic: String, async: Boolean) = subscribeTopic(
            subscribe = true,
            topic = topic,
            async = async
    )

    override suspend fun unsubscribeTopic(topic: String, async: Boolean) =
            subscribeTopic(subscribe = false, topic = topic, async = async)

    private suspend fun subscribeTopic(subscribe: Boolean, topic: String, async: Boolean): Pair<Boolean, Exception?> =
            when {
                // With no network, nothing is sent to Firebase.
                context.isNetworkUnavailable() -> Pair(false, InternetNotAvailableException)
                else -> {
                    if (async) {
                        when {
                            subscribe -> messaging.subscribeToTopic(topic)
                            else -> messaging.unsubscribeFromTopic(topic)
                        }
                        // Reports success as soon as the request is issued, so the caller never
                        // sees a later failure of the task.
                        Pair(true, null)
                    } else {
                        // withTimeoutOrNull yields null after 4000 ms and cancels the wait.
                        val response = withTimeoutOrNull(timeoutMillis) {
                            try {
                                val task = when {
                                    subscribe -> messaging.subscribeToTopic(topic)
                                    else -> messaging.unsubscribeFromTopic(topic)
                                }
                                task.await()
                            } catch (e: Exception) {
                                AppLog.errorWithThrowable(tag, e)
                                // Errors are logged and turned into null, which gives the same
                                // generic-failure result as a timeout.
                                null
                            }
                        }
                        // A null response means await threw or the wait timed out. Otherwise the task is complete, and
                        // toResult reports its outcome.
                        response?.toResult()
                                ?: Pair(false, PushGenericException.GENERIC)
                    }
                }
            }
}

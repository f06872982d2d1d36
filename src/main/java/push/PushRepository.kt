/*
 * Keeps push topic subscriptions in step with a locally stored set of wanted topics, and does all
 * of this work on one dedicated background thread. Public calls only enqueue operations into a
 * shared flow. Two collectors on that thread receive each operation: one applies it to the network
 * and to the local subscribed set, and the other records the wanted (subscribable) set. A VALIDATE
 * operation compares the two sets and enqueues the operations that close the gap, and one VALIDATE
 * is submitted at construction.
 */
package push

import android.os.Handler
import android.os.HandlerThread
import app.logging2.AppLog
import app.datasource.PushLocalDataSource
import app.push2.TopicSubscriber
import app.push2.TopicSubscriptionService
import com.lanrirel.ipush.PushPendingOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushRepository @Inject constructor(
    private val scope: CoroutineScope,
    private val localDataSource: PushLocalDataSource,
    private val networkDataSource: TopicSubscriptionService
) : TopicSubscriber {

    private val logTag = "PushRepository"

    /**
     * Started in init and never quit here, so the thread lives as long as this singleton.
     */
    private val handlerThread = HandlerThread(logTag)

    private val handlerScope: HandlerDispatcher

    /**
     * With no replay, an operation reaches only collectors already subscribed when it is emitted;
     * beyond the 100 extra buffer slots, emit suspends rather than dropping.
     */
    private val pendingOperations = MutableSharedFlow<PushPendingOperation>(
        replay = 0,
        100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    init {
        handlerThread.start()
        handlerScope = Handler(handlerThread.looper).asCoroutineDispatcher()

        // process the effective topic changes
        scope.launch(handlerScope) {
            // Each return@collect ends only the current operation, and collection continues with
            // the next. Checking local state first means a repeated subscribe or unsubscribe for
            // the same topic makes no network call.
            pendingOperations.collect { operation ->
                val topic = operation.topic
                when (operation.type) {
                    PushPendingOperation.Type.SUBSCRIBE -> {
                        if (localDataSource.isSubscribedToTopic(topic)) {
                            AppLog.debug(logTag, "Already subscribed to $topic")
                            return@collect
                        }
                        AppLog.info(logTag, "subscribing to $topic")

                        // On a false result (a failure, e.g. offline) the local state stays
                        // unchanged, so the topic still differs from the subscribable set and the
                        // next validation resubmits it.
                        if (!networkDataSource.subscribeTopic(topic, false).first) {
                            return@collect
                        }
                        localDataSource.setSubscribedToTopic(topic)
                    }
                    PushPendingOperation.Type.UNSUBSCRIBE -> {
                        if (localDataSource.isSubscribedToTopic(topic).not()) {
                            AppLog.debug(logTag, "Already unsubscribed from $topic")
                            return@collect
                        }
                        AppLog.info(logTag, "unsubscribing from $topic")

                        // As with subscribing, a failed call leaves the topic marked subscribed,
                        // so a later validation retries it.
                        if (!networkDataSource.unsubscribeTopic(topic, false).first) {
                            return@collect
                        }
                        localDataSource.setUnsubscribedFromTopic(topic)
                    }
                    PushPendingOperation.Type.VALIDATE -> {
                        val subscribableTopics = localDataSource.observeSubscribableTopics().first()
                        val subscribedTopics = localDataSource.observeSubscribedTopics().first()

                        // For example, subscribable {a, b} and subscribed {b, c} differ, which
                        // gives a to subscribe and c to unsubscribe below.
                        if (subscribableTopics == subscribedTopics) {
                            AppLog.info(logTag, "validate: no action is needed")
                            return@collect
                        }

                        // check for those who has not yet been subscribed
                        val topicsToSubscribe =
                            subscribableTopics.minus(subscribedTopics)
                        if (topicsToSubscribe.isEmpty()) {
                            AppLog.debug(logTag, "no topic to subscribe to")
                        } else {
                            AppLog.info(
                                logTag,
                                "validate: found ${topicsToSubscribe.size} topic to subscribe, namely $topicsToSubscribe"
                            )
                            topicsToSubscribe.forEach {
                                // Flagged as coming from validation so the second collector leaves
                                // the subscribable set, which this diff was computed from,
                                // unchanged.
                                submitOperation(PushPendingOperation.subscribe(it, true))
                            }
                        }

                        // check for those we should unsubscribe from
                        val topicsToUnsubscribe =
                            subscribedTopics.minus(subscribableTopics)

                        if (topicsToUnsubscribe.isEmpty()) {
                            AppLog.debug(logTag, "no topic to unsubscribe from")
                            return@collect
                        }
                        AppLog.info(
                            logTag,
                            "data validation: found ${topicsToUnsubscribe.size} topic to unsubscribe, namely $topicsToUnsubscribe"
                        )
                        topicsToUnsubscribe.forEach {
                            submitOperation(PushPendingOperation.unsubscribe(it, true))
                        }
                    }
                }
            }
        }

        // let's also handle the effective subscribable topics
        scope.launch(handlerScope) {
            // Receives the same operations as the collector above; skipping the ones validation
            // generates keeps the wanted set driven only by explicit subscribe and unsubscribe
            // calls.
            pendingOperations.filter { it.type != PushPendingOperation.Type.VALIDATE && !it.isFromDataValidation }
                .collect {
                    when (it.type) {
                        PushPendingOperation.Type.SUBSCRIBE -> {
                            AppLog.debug(logTag, "setAsSubscribable ${it.topic}")
                            localDataSource.setAsSubscribable(it.topic)
                        }
                        PushPendingOperation.Type.UNSUBSCRIBE -> {
                            AppLog.debug(logTag, "removeFromSubscribable ${it.topic}")
                            localDataSource.removeFromSubscribable(it.topic)
                        }
                        else -> {}
                    }
                }
        }

        // and eventually let's make an initial full data validation
        submitValidation()
    }

    private fun submitOperation(operation: PushPendingOperation) {
        // Emitting from a new coroutine instead of inline lets the VALIDATE branch submit work
        // without suspending the collector on its own full buffer.
        scope.launch(handlerScope) {
            AppLog.info(logTag, "submitOperation $operation")
            pendingOperations.emit(operation)
        }
    }

    private fun submitValidation() = submitOperation(PushPendingOperation.validate())

    override fun subscribe(topic: String) {
        submitOperation(PushPendingOperation.subscribe(topic))
    }

    override fun registerToken(token: String) {
        // Runs on the same thread but saves the token directly, outside the operation flow.
        scope.launch(handlerScope) {
            localDataSource.savePushToken(token)
        }
    }

    override fun unsubscribe(topic: String) {
        submitOperation(PushPendingOperation.unsubscribe(topic))
    }
}

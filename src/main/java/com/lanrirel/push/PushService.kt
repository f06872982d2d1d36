/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to a handler built by the
 * factory, passing the payload on unchanged except that a missing sender becomes an empty string.
 */
package com.lanrirel.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.LazyThreadSafetyMode.NONE
import pushfactory.PushMessageHandlerFactory
import app.push2.PushMessageHandler

/**
 * Firebase Cloud Messaging service that delegates all work to [PushMessageHandler].
 */
class PushService : FirebaseMessagingService() {

    private val tag by lazy(NONE) { "PushService" }

    /**
     * Built on the first callback instead of at construction, so the factory gets
     * applicationContext once the service has one; NONE skips locking.
     */
    private val repository: PushMessageHandler by lazy(NONE) { PushMessageHandlerFactory.create(applicationContext) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from ?: ""
        repository.onMessageReceived(from, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        repository.onTokenRefreshed(token)
    }

    override fun onDeletedMessages() {
        repository.onMessagesDeleted()
    }
}

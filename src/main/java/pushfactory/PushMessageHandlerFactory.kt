package pushfactory

import android.content.Context
import app.push2.PushMessageHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import entrypoint.EntryPointResolver
import push.PushService

/**
 * Hands the messaging service (which Hilt does not inject) its handler from the application's
 * component.
 */
object PushMessageHandlerFactory {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PushServiceEntryPoint {
        fun pushService(): PushService
    }

    fun create(context: Context): PushMessageHandler =
        EntryPointResolver.resolveEntryPoint(context, PushServiceEntryPoint::class.java).pushService()
}

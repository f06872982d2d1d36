package app.di.modules

import android.content.Context
import app.push.PushSubscriber
import app.push2.TopicSubscriptionService

class StorageModule {

    /**
     * Get topic subscription service - [PushSubscriber]
     *
     * @param context [Context]
     */
    fun provideStorage(context: Context): TopicSubscriptionService {
        // Each call creates a new PushSubscriber, exposed only as TopicSubscriptionService.
        return PushSubscriber(context)
    }

}

package di

import android.content.Context
import app.datastore2.PushDataStore
import app.datasource.PushLocalDataSource
import app.push2.TopicSubscriber
import app.push2.TopicSubscriptionService
import app.router.Router
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import notification.GeneralChannel
import notification.UserChannel
import notification.base.NotificationChannelBase
import push.PushRepository
import push.PushService

class PushModule {

    /**
     * Channels are returned in this order, general before user.
     */
    fun providePushHandlers(context: Context): List<NotificationChannelBase> {
        return listOf(
            GeneralChannel(context),
            UserChannel(context),
        )
    }

    fun providePushManager(
        scope: CoroutineScope,
        pushSubscriber: TopicSubscriptionService,
        localDataSource: PushLocalDataSource
    ): TopicSubscriber {
        // Subscriptions run in the given application scope, so they last as long as that scope.
        return PushRepository(
            applicationScope = scope,
            subscriptionService = pushSubscriber,
            localDataSource = localDataSource
        )
    }

    /**
     * Each call builds a new PushDataStore.
     */
    fun providePushDataStore(context: Context): PushDataStore {
        return PushDataStore(context = context)
    }

    /**
     * The data source works on whichever PushDataStore instance it is given.
     */
    fun providePushLocalDataSource(pushDataStore: PushDataStore): PushLocalDataSource {
        return PushLocalDataSource(pushDataStore)
    }

    fun providePushService(
        scope: CoroutineScope,
        context: Context,
        router: Router,
        list: List<NotificationChannelBase>,
        moshi: Moshi
    ): PushService {
        // The channel list is passed through unchanged, keeping its order.
        return PushService(
            scope = scope,
            context = context,
            router = router,
            channels = list,
            moshi = moshi
        )
    }
}

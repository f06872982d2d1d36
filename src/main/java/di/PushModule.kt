/*
 * Wires push handling. PushDataStore feeds PushLocalDataSource, and that feeds PushRepository,
 * which is bound as the TopicSubscriber. PushRepository also uses the TopicSubscriptionService to
 * reach the network. PushNotificationManager takes the channel list, Moshi and a Router.
 * PushService then joins the manager and the TopicSubscriber. All of these are singletons, so each
 * step receives the one instance built before it.
 */
package di

import android.content.Context
import app.datastore2.PushDataStore
import app.datasource.PushLocalDataSource
import app.menu3.UpdateNotificationCountUseCase
import app.push.PushSubscriber
import app.push2.TopicSubscriber
import app.push2.TopicSubscriptionService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import notification.GeneralChannel
import notification.UserChannel
import notificationchannel.NotificationChannelBase
import push.PushNotificationManager
import push.PushRepository
import push.PushService

@Module
@InstallIn(SingletonComponent::class)
class PushModule {

    @Provides
    @Singleton
    fun providePushHandlers(context: Context): List<NotificationChannelBase> {
        return listOf(
            GeneralChannel(context),
            UserChannel(context),
        )
    }

    /**
     * PushRepository is exposed only as TopicSubscriber; it shares the app scope.
     */
    @Provides
    @Singleton
    fun providePushManager(
        scope: CoroutineScope,
        pushSubscriber: TopicSubscriptionService,
        localDataSource: PushLocalDataSource
    ): TopicSubscriber {
        return PushRepository(
            scope = scope,
            localDataSource = localDataSource,
            networkDataSource = pushSubscriber
        )
    }

    /**
     * Not scoped: this binding returns the injected PushSubscriber itself, so how long that object
     * lives follows PushSubscriber's own binding.
     */
    @Provides
    fun providePushSubscriber(pushSubscriber: PushSubscriber): TopicSubscriptionService = pushSubscriber

    /**
     * Built once: each PushDataStore opens its own DataStore on the "push" file.
     */
    @Provides
    @Singleton
    fun providePushDataStore(context: Context): PushDataStore {
        return PushDataStore(context = context)
    }

    @Provides
    @Singleton
    fun providePushLocalDataSource(pushDataStore: PushDataStore): PushLocalDataSource {
        // Wraps the single PushDataStore, so every user of the local data source reads the same
        // store.
        return PushLocalDataSource(pushDataStore)
    }

    /**
     * The notifications' tap intents are built by a Router on the application context (no nav host
     * is needed for them).
     */
    @Provides
    @Singleton
    fun providePushNotificationManager(
        scope: CoroutineScope,
        context: Context,
        list: List<@JvmSuppressWildcards NotificationChannelBase>,
        moshi: Moshi,
        updateNotificationCount: UpdateNotificationCountUseCase
    ): PushNotificationManager {
        // The Router is named by its full package path because it is not imported; since the
        // manager is a singleton, one Router is built.
        return PushNotificationManager(
            context = context,
            scope = scope,
            router = router.Router(context),
            channels = list,
            moshi = moshi,
            updateNotificationCount = updateNotificationCount
        )
    }

    @Provides
    @Singleton
    fun providePushService(
        pushNotificationManager: PushNotificationManager,
        pushRepository: TopicSubscriber
    ): PushService {
        // pushRepository is the same PushRepository built in providePushManager, because that
        // binding is a singleton.
        return PushService(
            pushNotificationManager = pushNotificationManager,
            pushRepository = pushRepository
        )
    }
}

/*
 * Provides one CoroutineDispatcher for the app. AppDispatchers.dispatcher() is called once, and
 * its result is shared by every injector.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class DispatcherModule {
    @Provides
    @Singleton
    fun provideDispatcher(): CoroutineDispatcher {
        return AppDispatchers.dispatcher()
    }
}

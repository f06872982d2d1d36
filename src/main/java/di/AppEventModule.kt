/*
 * Provides one app-wide EventFlow named "AppEventFlow". It runs in the singleton CoroutineScope
 * that is injected here, so every injector shares that instance and its scope.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import event.EventFlow
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class AppEventModule {
    @Provides
    @Singleton
    fun provideAppEventFlow(scope: CoroutineScope): EventFlow {
        return EventFlow(
            scope = scope,
            name = "AppEventFlow"
        )
    }
}

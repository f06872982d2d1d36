/*
 * Provides the app-wide CoroutineScope. Its SupervisorJob keeps one failing child from cancelling
 * its siblings or the scope. No dispatcher is set, so launches use Dispatchers.Default.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class AppScopeModule {
    @Provides
    @Singleton
    fun provideAppScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob())
    }
}

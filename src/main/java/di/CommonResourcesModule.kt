/*
 * Exposes the use case's state as a singleton StateFlow<AppResourcesState>. Because observeState
 * is called only once, every class that injects this StateFlow shares that same flow.
 */
package di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.menu3.AppResourcesState
import app.menu3.CommonResourcesUseCase
import kotlinx.coroutines.flow.StateFlow

@Module
@InstallIn(SingletonComponent::class)
class CommonResourcesModule {
    @Provides
    @Singleton
    fun provideCommonResources(
        commonResourcesUseCase: CommonResourcesUseCase
    ): StateFlow<AppResourcesState> {
        return commonResourcesUseCase.observeState()
    }
}

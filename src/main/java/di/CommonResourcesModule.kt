package di

import app.menu3.AppResourcesState
import app.menu3.CommonResourcesUseCase
import kotlinx.coroutines.flow.StateFlow

class CommonResourcesModule {
    fun provideCommonResources(
        commonResourcesUseCase: CommonResourcesUseCase
    ): StateFlow<AppResourcesState> {
        // As a StateFlow, collectors get the current state at once.
        return commonResourcesUseCase.observeState()
    }
}

package di

import event.EventFlow
import kotlinx.coroutines.CoroutineScope

class AppEventModule {
    fun provideAppEventFlow(scope: CoroutineScope): EventFlow {
        // The flow lives in the given scope.
        return EventFlow(
            scope = scope,
            name = "AppEventFlow"
        )
    }
}

package di

import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherModule {
    fun provideDispatcher(): CoroutineDispatcher {
        // Callers get whatever AppDispatchers.dispatcher() returns at call time.
        return AppDispatchers.dispatcher()
    }
}

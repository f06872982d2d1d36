package di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class AppScopeModule {
    fun provideAppScope(): CoroutineScope {
        // With a SupervisorJob, one failing child does not cancel its siblings or the scope; with
        // no dispatcher set, launches use Dispatchers.Default.
        return CoroutineScope(SupervisorJob())
    }
}

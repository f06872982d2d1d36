package di

import android.content.Context
import app.debugmenu.DebugMenu
import notifications.PushItemRegistry

class AnalyticsModule {

    fun provideAnalytics(
        context: Context, config: PushItemRegistry
    ): DebugMenu {
        // The push item registry is passed as the clip item registry.
        return DebugMenu(
            context = context, clipItemRegistry = config
        )
    }
}

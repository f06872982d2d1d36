/*
 * Provides a single DebugMenu for the whole app, built from a Context and the PushItemRegistry.
 * The provider method is named provideAnalytics, but what it returns is the DebugMenu.
 */
package di

import android.content.Context
import app.debugmenu.DebugMenu
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import notifications.PushItemRegistry

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalytics(
        context: Context, config: PushItemRegistry
    ): DebugMenu {
        // The push item registry is the menu's configuration.
        return DebugMenu(
            context = context, config = config
        )
    }
}

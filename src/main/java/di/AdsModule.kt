/*
 * Wires ads into the app graph. An AdsManager is bound as the singleton ActivityFeature. The
 * singleton AdsScreenManager wraps that feature together with an Int ValueProvider.
 */
package di

import android.content.Context
import app.activity.ActivityFeature
import app.activity.ValueProvider
import app.screen.AdsScreenManager
import app.screen.AdsScreenManagerImpl
import com.lanrirel.domain.ads.AdsManager
import com.lanrirel.domain.ads.DefaultIntProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AdsModule {
    /**
     * The manager is created enabled and with debug mode off; it is exposed only through the
     * ActivityFeature type.
     */
    @Provides
    @Singleton
    fun provideAdsManager(
        context: Context,
    ): ActivityFeature {
        return AdsManager(
            applicationContext = context, enabled = true, debugMode = false
        )
    }

    @Provides
    @Singleton
    fun provideAdsScreenManager(
        adsManager: ActivityFeature,
        screenCountSaver: ValueProvider<Int>
    ): AdsScreenManager {
        // The screen count starts at 0 and is kept by the given ValueProvider.
        return AdsScreenManagerImpl(
            adsManager = adsManager, screenSteps = 2, defaultScreenCount = 0, countable = screenCountSaver
        )
    }

    /**
     * This binding is not scoped, so each injection point gets its own DefaultIntProvider. The
     * singleton screen manager is built once and therefore keeps the one it was given.
     */
    @Provides
    fun provideScreenCountSaver(): ValueProvider<Int> {
        return DefaultIntProvider()
    }
}

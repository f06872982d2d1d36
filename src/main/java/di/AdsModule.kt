package di

import android.content.Context
import app.activity.ActivityFeature
import app.activity.ScreenCountSaver
import app.screen.AdsScreenManager
import app.screen.AdsScreenManagerImpl
import com.lanrirel.domain.ads.AdsManager
import com.lanrirel.domain.ads.DefaultIntProvider

class AdsModule {
    /**
     * The ads manager is exposed only as an ActivityFeature, with interstitials on and debug off.
     */
    fun provideAdsManager(
        context: Context,
    ): ActivityFeature {
        return AdsManager(
            application = context, showInterstitialAds = true, debug = false
        )
    }

    fun provideAdsScreenManager(
        adsManager: ActivityFeature,
        screenCountSaver: ScreenCountSaver<Int>
    ): AdsScreenManager {
        // The screen count starts at 0 and is kept by the given ScreenCountSaver.
        return AdsScreenManagerImpl(
            adsManager = adsManager, screenSteps = 2, defaultScreenCount = 0, countable = screenCountSaver
        )
    }

    /**
     * Every call builds a new DefaultIntProvider.
     */
    fun provideScreenCountSaver(): ScreenCountSaver<Int> {
        return DefaultIntProvider()
    }
}

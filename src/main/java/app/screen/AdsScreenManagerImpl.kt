package app.screen

import ads.ProviderManager
import app.activity.ActivityFeature
import app.activity.ValueProvider

/**
 * The count starts from the stored one (or defaultScreenCount) and is saved after every screen.
 */
class AdsScreenManagerImpl(
    private val adsManager: ActivityFeature,
    private val screenSteps: Int,
    defaultScreenCount: Int,
    private val countable: ValueProvider<Int>
) : AdsScreenManager {

    private var screenCount = countable.getValue() ?: defaultScreenCount

    override fun onScreenShown(interstitials: ProviderManager) {
        screenCount += 1
        countable.saveValue(screenCount)
        if (screenCount % screenSteps == 0 && adsManager.isEnabled() && adsManager.isReady().value == true) {
            interstitials.prefetch()
        }
    }
}

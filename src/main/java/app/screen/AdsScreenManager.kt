package app.screen

import ads.ProviderManager

/**
 * Paces the interstitials by the screens the user sees.
 */
interface AdsScreenManager {
    /**
     * Counts a shown screen; on every screenSteps-th one, with ads enabled and ready, the
     * interstitials are prefetched (and shown once loaded).
     */
    fun onScreenShown(interstitials: ProviderManager)
}

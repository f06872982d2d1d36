package app.ads.callbacks

import com.lanrirel.ads.rewarded.RewardedProvider

/**
 * Every callback passes the RewardedProvider involved, so one listener can serve and tell apart
 * several providers.
 */
interface RewardedAdListener {

    /**
     * Called when the rewarded ad is loaded
     */
    fun onAdLoaded(provider: RewardedProvider)

    /**
     * Called when the rewarded ad fails to load
     */
    fun onAdFailedToLoad(provider: RewardedProvider)

    /**
     * Called when the ad is opened successfully
     */
    fun onAdOpened(provider: RewardedProvider)

    /**
     * Called when the ad has been closed
     */
    fun onAdClosed(provider: RewardedProvider)

    /**
     * Called when the ad has been completed successfully
     */
    fun onRewardEarned(provider: RewardedProvider)

    /**
     * Called when the ad fails to show
     */
    fun onAdFailedToShow(provider: RewardedProvider)

}

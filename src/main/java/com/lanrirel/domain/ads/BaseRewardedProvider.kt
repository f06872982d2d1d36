/*
 * Implements a rewarded ad provider on the Google Mobile Ads SDK using Ad Manager requests. load
 * keeps a weak reference to the activity and starts RewardedAd.load, and the load callback stores
 * the ad and reports success or failure to the RewardedAdListener. show then attaches the
 * full-screen and reward callbacks and presents the stored ad on the remembered activity,
 * forwarding dismiss, show failure, open and reward events to the same listener. onDestroy marks
 * the provider destroyed and drops the ad, and a new load clears that flag. The ad unit id travels
 * in a Bundle built by createBundle and handed in through ProviderFactory.
 */
package com.lanrirel.domain.ads

import android.app.Activity
import android.os.Bundle
import app.activity.ActivityFeature
import app.ads.callbacks.RewardedAdListener
import app.logging2.AppLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

sealed class BaseRewardedProvider : com.lanrirel.ads.rewarded.RewardedProvider {

    /**
     * A "Google Dfp" rewarded provider.
     */
    class GoogleDfpRewardedProvider(
            private val adsManager: ActivityFeature,
            private val providerManager: RewardedAdListener,
            private val owner: String,
            private val adRequestArgs: Bundle?
    ) : BaseRewardedProvider() {

        override val name = "GoogleDfp"

        /**
         * Captured once at construction from the feature and used only to gate debug logging in
         * onAdShowedFullScreenContent.
         */
        private val adsEnabled = adsManager.isAvailable()

        private val logTag = "AdsRewProv_" + name

        private var rewardedAd: RewardedAd? = null

        /**
         * Set by onDestroy and cleared by load; while set, show does nothing.
         */
        private var destroyed = false

        /**
         * Keep a reference to be used in show(activity)
         */
        private var activityRef: WeakReference<Activity>? = null

        /**
         * Handle "rewarded ads" loading callbacks
         */
        private val loadCallback = object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                AppLog.instance.error(logTag, "($owner) googleDfp onAdFailedToLoad: $error")
                // Dropping any previously loaded ad makes a later show return without presenting
                // anything.
                rewardedAd = null
                providerManager.onAdFailedToLoad(this@GoogleDfpRewardedProvider)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                AppLog.instance.info(logTag, "($owner) googleDfp onRewardedAdLoaded")
                this@GoogleDfpRewardedProvider.rewardedAd = rewardedAd
                providerManager.onAdLoaded(this@GoogleDfpRewardedProvider)
            }
        }

        /**
         * Handle "rewarded ads" showing callbacks
         */
        private val showCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AppLog.instance.info(logTag, "($owner) googleDfp onAdDismissedFullScreenContent")
                providerManager.onAdClosed(this@GoogleDfpRewardedProvider)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                AppLog.instance.error(logTag, "($owner) googleDfp onAdFailedToShowFullScreenContent: " + adError.message)
                providerManager.onAdFailedToShow(this@GoogleDfpRewardedProvider)
            }

            override fun onAdImpression() {
                AppLog.instance.info(logTag, "($owner) googleDfp onAdImpression")
            }

            override fun onAdShowedFullScreenContent() {
                if (adsEnabled) {
                    AppLog.instance.debug(logTag, "($owner) googleDfp onAdShowedFullScreenContent")
                }
                providerManager.onAdOpened(this@GoogleDfpRewardedProvider)
            }

        }

        /**
         * Handle "rewarded ads" reward earning
         */
        private val rewardListener = OnUserEarnedRewardListener { rewardItem ->
            AppLog.instance.info(logTag, "($owner) googleDfp onRewardEarned: $rewardItem")
            providerManager.onRewardEarned(this@GoogleDfpRewardedProvider)
        }

        override fun start() {
            // do nothing, the ad is loaded in load(activity)
        }

        override fun stop() {
            // do nothing, the ad is loaded in load(activity)
        }

        /**
         * The activity argument is not used; the ad goes to the activity kept by the last load.
         * Except in the destroyed case, each call clears that reference, so a second show without
         * a new load finds no activity and returns.
         */
        override fun show(activity: Activity) {
            if (destroyed) {
                return
            }
            val ad = rewardedAd
            if (ad == null) {
                activityRef?.clear()
                return
            }
            val adActivity = activityRef?.get()
            if (adActivity == null) {
                activityRef?.clear()
                return
            }
            // The callback is attached just before showing so that dismiss, failure and open
            // events reach the listener.
            ad.fullScreenContentCallback = showCallback
            ad.show(adActivity, rewardListener)
            activityRef?.clear()
            return
        }

        override fun load(activity: Activity) {
            destroyed = false
            activityRef?.clear()
            // A weak reference lets the activity be collected if it finishes before show is
            // called; show then returns without showing.
            activityRef = WeakReference(activity)
            // Use an activity context to get the rewarded video instance.
            loadRewardedAd(activity)
        }

        private fun loadRewardedAd(activity: Activity, adRequestBuilder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()) {
            // Throws NullPointerException when adRequestArgs is null or has no adUnitId entry of
            // the kind createBundle provides.
            val rewardedAdUnitId = adRequestArgs?.getString("adUnitId")!!
            AppLog.instance.debug(logTag, "rewarded unit id $rewardedAdUnitId")
            // Each call issues a fresh request, and the result arrives later through loadCallback.
            RewardedAd.load(
                    activity,
                    rewardedAdUnitId,
                    adRequestBuilder.build(),
                    loadCallback
            )
        }

        override fun onDestroy() {
            this.destroyed = true
            rewardedAd = null
            activityRef?.clear()
        }

        override fun onPause() {
        }

        override fun onResume() {
        }


        /**
         * Every provider it creates shares the same arguments Bundle, so all of them use the same
         * ad unit id.
         */
        class ProviderFactory(
                private val arguments: Bundle?
        ) : com.lanrirel.ads.rewarded.RewardedProvider.ProviderFactory {

            override fun create(
                    adsManager: ActivityFeature,
                    providerManager: RewardedAdListener,
                    owner: String,
            ): com.lanrirel.ads.rewarded.RewardedProvider {
                return GoogleDfpRewardedProvider(
                        adsManager = adsManager,
                        providerManager = providerManager,
                        owner = owner,
                        adRequestArgs = arguments
                )
            }

        }

        companion object {

            /**
             * Builds the Bundle that loadRewardedAd reads, storing the id under the adUnitId key.
             */
            fun createBundle(adUnitId: String): Bundle {
                val bundle = Bundle()
                bundle.putString("adUnitId", adUnitId)
                return bundle
            }
        }
    }
}

package com.lanrirel.domain.ads

import a2.b_2
import a2.l_2
import a2.m_2
import a2.p_2
import android.app.Activity
import android.os.Bundle
import app.activity.ActivityFeature
import app.ads.callbacks.RewardedAdListener
import app.logging2.AppLog
import u2.c_2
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

        private val name = "GoogleDfp"

        /**
         * isAvailable is read once at construction, so later changes are not seen; it only gates
         * the debug log in e.
         */
        private val adsEnabled = adsManager.isAvailable()

        private val logTag = "AdsRewProv_" + getName()

        /**
         * Set on a successful load, cleared on load failure and in onDestroy; show does nothing
         * while it is null.
         */
        private var rewardedAd: c_2? = null

        private var destroyed = false

        /**
         * Keep a reference to be used in show(activity)
         */
        private var activityRef: WeakReference<Activity>? = null

        /**
         * Handle "rewarded ads" loading callbacks
         */
        private val loadCallback = object : u2.d_2() {
            override fun a(error: m_2) {
                AppLog.instance.error(logTag, "($owner) googleDfp onAdFailedToLoad: $error")
                rewardedAd = null
                providerManager.onAdFailedToLoad(this@GoogleDfpRewardedProvider)
            }

            override fun b(rewardedAd: c_2) {
                AppLog.instance.info(logTag, "($owner) googleDfp onRewardedAdLoaded")
                this@GoogleDfpRewardedProvider.rewardedAd = rewardedAd
                providerManager.onAdLoaded(this@GoogleDfpRewardedProvider)
            }
        }

        /**
         * Handle "rewarded ads" showing callbacks
         */
        private val showCallback = object : l_2() {
            override fun b() {
                AppLog.instance.info(logTag, "($owner) googleDfp onAdDismissedFullScreenContent")
                providerManager.onAdClosed(this@GoogleDfpRewardedProvider)
            }

            override fun c(adError: b_2) {
                // Called when ad fails to show.
                AppLog.instance.error(logTag, "($owner) googleDfp onAdFailedToShowFullScreenContent: " + adError.a())
                providerManager.onAdFailedToShow(this@GoogleDfpRewardedProvider)
            }

            override fun d() {
                AppLog.instance.info(logTag, "($owner) googleDfp onAdImpression")
            }

            override fun e() {
                if (adsEnabled) {
                    AppLog.instance.debug(logTag, "($owner) googleDfp onAdShowedFullScreenContent")
                }
                providerManager.onAdOpened(this@GoogleDfpRewardedProvider)
            }

        }

        /**
         * Handle "rewarded ads" reward earning
         */
        private val rewardListener = p_2 { rewardItem ->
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
         * The activity argument is ignored; the one saved by load is used. Every exit clears
         * activityRef, so a second show without a new load returns early.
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
            // The full-screen callback is attached before showing so the opened, closed and
            // failure events are reported.
            ad.d(showCallback)
            ad.e(adActivity, rewardListener)
            activityRef?.clear()
            return
        }

        override fun load(activity: Activity) {
            // Loading again clears the destroyed flag, so a destroyed provider can be reused.
            destroyed = false
            activityRef?.clear()
            activityRef = WeakReference(activity)
            // Use an activity context to get the rewarded video instance.
            loadRewardedAd(activity)
        }

        private fun loadRewardedAd(activity: Activity, adRequestBuilder: b2.a_2.a_3 = b2.a_2.a_3()) {
            // adRequestArgs must hold "adUnitId", as createBundle writes it; a null bundle or
            // missing key throws NullPointerException.
            val rewardedAdUnitId = adRequestArgs?.getString("adUnitId")!!
            AppLog.instance.debug(logTag, "rewarded unit id $rewardedAdUnitId")
            c_2.c(
                    activity,
                    rewardedAdUnitId,
                    adRequestBuilder.g(),
                    loadCallback
            )
        }

        override fun getName(): String {
            return this.name
        }

        override fun onDestroy() {
            // From here show returns early until load runs again.
            this.destroyed = true
            rewardedAd = null
            activityRef?.clear()
        }

        override fun onPause() {
        }

        override fun onResume() {
        }


        /**
         * Every provider this factory creates shares the same arguments bundle.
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
             * Writes the key that loadRewardedAd reads back.
             */
            fun createBundle(adUnitId: String): Bundle {
                val bundle = Bundle()
                bundle.putString("adUnitId", adUnitId)
                return bundle
            }
        }
    }
}

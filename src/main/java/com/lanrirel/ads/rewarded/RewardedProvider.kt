/*
 * Defines one source of rewarded ads. A factory builds each provider with a RewardedAdListener,
 * which the provider uses to report load and show results. The manager calls load, show and the
 * lifecycle methods in turn.
 */
package com.lanrirel.ads.rewarded

import android.app.Activity
import app.activity.ActivityFeature
import app.ads.callbacks.RewardedAdListener

/**
 * Rewarded ad provider, tried in turn by the provider manager.
 */
interface RewardedProvider {

    interface ProviderFactory {
        /**
         * The manager calls this lazily, at most once for each factory slot.
         */
        fun create(
            adsManager: ActivityFeature,
            providerManager: RewardedAdListener,
            owner: String
        ): RewardedProvider
    }

    val name: String

    fun start()

    fun stop()

    fun load(activity: Activity)

    fun show(activity: Activity)

    fun onPause()

    fun onResume()

    fun onDestroy()
}

/*
 * Defines the contract for one interstitial ad source. Its factory builds a provider from an
 * activity feature, the manager that drives it and an owner label.
 */
package com.lanrirel.ads.interstitial

import ads.ProviderManager
import android.app.Activity
import app.activity.ActivityFeature

interface InterstitialProvider {
    interface ProviderFactory {
        fun create(
            adsManager: ActivityFeature,
            providerManager: ProviderManager,
            owner: String,
        ): InterstitialProvider
    }

    fun showAd(activity: Activity)
    fun onDestroy()
    val name: String
}

/*
 * Rotates through interstitial ad provider factories for one owner label, creating each provider
 * on first use and caching it by position. prefetch switches the shared state from INACTIVE to
 * PREFETCHING with an atomic compare-and-set, so a concurrent call that loses the switch only
 * logs. The winner takes the next provider and calls its showAd with the activity, which is held
 * only through a weak reference. When the rotation has passed the last factory, prefetch logs an
 * error and puts the state back to INACTIVE. onDestroy clears the activity reference and forwards
 * onDestroy to every provider created so far.
 */
package com.lanrirel.ads.interstitial

import ads.ProviderManager
import android.app.Activity
import app.activity.ActivityFeature
import app.logging2.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class InterstitialProviderManager(
    activity: Activity,
    private val owner: String,
    private val interstitialProvidersFactories: List<InterstitialProvider.ProviderFactory>,
    private val adsManager: ActivityFeature,
) : ProviderManager {

    private val logTag = "AdsInterProviderMan"
    private val activityRef = WeakReference(activity)
    /**
     * Guards prefetch. Only a call that finds INACTIVE proceeds.
     */
    private val state = AtomicReference(State.INACTIVE)
    /**
     * Position of the next factory to use, read and changed only inside the synchronized block.
     */
    private var providerIndex = 0
    private var currentProvider: InterstitialProvider? = null

    /**
     * One slot per factory, filled when the factory at that position is first used.
     */
    private val providers: Array<InterstitialProvider?> =
        Array(interstitialProvidersFactories.size) { null }

    private val loggingEnabled: Boolean = adsManager.isAvailable()

    // Hands out the providers in turn, creating each on first use; after the last one
    // it returns null once and starts over from the first.
    private fun nextProvider(): InterstitialProvider? {
        synchronized(this) {
            if (providerIndex >= interstitialProvidersFactories.size) {
                providerIndex = 0
                return null
            }

            val provider = providers[providerIndex]
            // With two factories, successive calls return provider 0, then provider 1, then null,
            // and the index resets to 0.
            val instance = provider ?: interstitialProvidersFactories[providerIndex]
                .create(adsManager, this, owner).also {
                    providers[providerIndex] = it
                }

            providerIndex += 1

            return instance
        }
    }

    override fun prefetch() {
        if (state.compareAndSet(State.INACTIVE, State.PREFETCHING)) {
            val activity = activityRef.get()
            if (activity != null) {
                val provider = nextProvider()
                if (provider != null) {
                    AppLog.instance.info(
                        logTag,
                        "prefetch invoked by $owner. Current provider is ${provider.name}"
                    )
                    currentProvider = provider
                    provider.showAd(activity)
                } else {
                    AppLog.instance.error(logTag, "prefetch invoked by $owner. No provider found")
                    // Resetting the state lets the next prefetch start again from the first
                    // provider.
                    state.set(State.INACTIVE)
                }
            } else {
                AppLog.instance.error(
                    logTag,
                    "prefetch invoked by $owner. Activity reference is null"
                )
            }
        } else if (loggingEnabled) {
            AppLog.instance.debug(
                logTag,
                "prefetch invoked by $owner. Prefetch not started because current state is ${state.get()}"
            )
        }
    }

    /**
     * Only providers that were actually created are destroyed. Slots never reached stay null and
     * are skipped.
     */
    override fun onDestroy() {
        activityRef.clear()
        for (provider in providers.filterNotNull()) {
            provider.onDestroy()
        }
        currentProvider = null
    }

    enum class State {
        INACTIVE,
        PREFETCHING,
        PERFORMING
    }
}

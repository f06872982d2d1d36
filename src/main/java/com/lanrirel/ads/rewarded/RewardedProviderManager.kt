/*
 * Loads a rewarded ad by trying providers in list order until one loads, then shows that ad at
 * once and passes its events on to the presenter. A load moves the state from INACTIVE to LOADING.
 * A success sets LOADED and calls show. Each failure takes the next provider, and when none are
 * left the state returns to INACTIVE and the presenter's show() is called. Providers are created
 * lazily and cached by index. State is an AtomicReference, while provider selection and load
 * results synchronize on this object.
 */
package com.lanrirel.ads.rewarded

import android.app.Activity
import app.activity.ActivityFeature
import app.ads.callbacks.AdController
import app.ads.callbacks.RewardedAdListener
import app.logging2.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class RewardedProviderManager(
    private val owner: String,
    private val providersFactories: List<RewardedProvider.ProviderFactory>,
    private val adsManager: ActivityFeature,
    presenter: AdController
) :
    RewardedAdListener {

    private val logTag = "AdsRewProvMan"
    /**
     * compareAndSet in load means only a caller that finds INACTIVE can start a load.
     */
    private val state = AtomicReference(State.INACTIVE)
    /**
     * Holds one cached provider per factory, at the same index.
     */
    private val providers = arrayOfNulls<RewardedProvider>(providersFactories.size)

    private val logEnabled= adsManager.isAvailable()
    private val presenterRef = WeakReference(presenter)
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Index of the slot that nextProvider hands out next.
     */
    private var providerIndex = 0
    /**
     * The provider that receives the pause, resume, start and stop calls.
     */
    private var currentProvider: RewardedProvider? = null

    /**
     * With two factories, successive calls return slot 0, then slot 1, then null; the null call
     * also rewinds the index to 0.
     */
    private fun nextProvider(): RewardedProvider? {
        synchronized(this) {
            if (providerIndex >= providersFactories.size) {
                // Rewinding means the next load starts again from the first provider.
                providerIndex = 0
                return null
            }
            val next = providerIndex
            var provider = providers[next]
            if (provider == null) {
                provider = providersFactories[next].create(adsManager, this, owner)
                providers[next] = provider
            }
            providerIndex++
            return provider
        }
    }

    private fun reset() {
        synchronized(this) {
            // Providers are destroyed but stay in the array, so later nextProvider calls reuse the
            // same instances.
            state.set(State.INACTIVE)
            providers.forEach {
                it?.onDestroy()
            }
            providerIndex = 0
        }
    }

    override fun onAdLoaded(provider: RewardedProvider) {
        synchronized(this) {
            // A result that arrives after cancelLoad or destroy, when the state is INACTIVE, is
            // only logged.
            if (state.get() == State.LOADING) {
                val activity = activityRef?.get()
                // If the activity has been collected, the state stays LOADING and nothing is
                // shown.
                if (activity != null) {
                    state.set(State.LOADED)
                    provider.show(activity)
                }
                return
            }
            AppLog.instance.info(
                logTag,
                "onProviderLoadSuccess but current state is not loading: ${state.get().name}"
            )
        }
    }

    override fun onAdFailedToLoad(provider: RewardedProvider) {
        synchronized(this) {
            if (state.get() == State.LOADING) {
                val activity = activityRef?.get()
                // As in onAdLoaded, a collected activity leaves the state at LOADING and no
                // further provider is tried.
                if (activity != null) {
                    val next = nextProvider()
                    if (next != null) {
                        AppLog.instance.debug(
                            logTag,
                            "onPrefetchFailed (${provider.name})...now trying with provider ${next.name}"
                        )
                        currentProvider = next
                        next.load(activity!!)
                        return
                    } else {
                        AppLog.instance.debug(
                            logTag,
                            "onPrefetchFailed(${provider.name})...no more provider..."
                        )
                        state.set(State.INACTIVE)
                        // Running out of providers is reported through the presenter's show().
                        presenterRef.get()?.show()
                    }
                }

                return
            }
            AppLog.instance.info(
                logTag,
                "onProviderLoadFailure but current state is not loading: ${state.get().name}"
            )
        }
    }

    override fun onAdOpened(provider: RewardedProvider) {
        // This callback and the ones below are not synchronized; each acts only in LOADED and maps
        // to exactly one presenter call.
        if (state.get() != State.LOADED) {
            AppLog.instance.info(
                logTag,
                "onProviderRewardedAdOpened but current state is not loaded: ${state.get().name}"
            )
            return
        }
        presenterRef.get()?.release()
    }

    override fun onAdClosed(provider: RewardedProvider) {
        if (state.get() != State.LOADED) {
            AppLog.instance.info(
                logTag,
                "onProviderRewardedAdClosed but current state is not loaded: ${state.get().name}"
            )
            return
        }
        presenterRef.get()?.hide()
    }

    override fun onRewardEarned(provider: RewardedProvider) {
        if (state.get() != State.LOADED) {
            AppLog.instance.info(
                logTag,
                "onProviderRewardEarned but current state is not loaded: ${state.get().name}"
            )
            return
        }
        presenterRef.get()?.pause()
    }

    override fun onAdFailedToShow(provider: RewardedProvider) {
        if (state.get() != State.LOADED) {
            AppLog.instance.info(
                logTag,
                "onProviderRewardedAdFailedToShow but current state is not loaded: ${state.get().name}"
            )
            return
        }
        // A failure to show is reported with the same presenter call as running out of providers.
        presenterRef.get()?.show()
    }

    fun cancelLoad() {
        AppLog.instance.info(logTag, "cancel load invoked by $owner.")
        reset()
    }

    /**
     * With forceReload, a LOADED manager is reset first; a LOADING manager is left as it is, so
     * the request is only logged.
     */
    fun load(activity: Activity, forceReload: Boolean) {
        //On forceReload, drop what has already been loaded
        if(forceReload && state.get() ==  State.LOADED){
            reset()
        }
        //Start loading only if nothing is loading or loaded
        if(state.compareAndSet(State.INACTIVE, State.LOADING)){
            // The activity is kept weakly, for providers whose load finishes later.
            activityRef = WeakReference(activity)
            nextProvider()?.let {
                AppLog.instance.info(
                    logTag,
                    "load invoked by $owner. Current provider is ${it.name}"
                )
                currentProvider = it
                it.load(activity)
                return
            } ?: run {
                AppLog.instance.error(
                    logTag,
                    "load invoked by $owner. No provider found"
                )
                state.set(State.INACTIVE)
                return
            }
        }
        else{
            if(logEnabled){
                AppLog.instance.debug(logTag,
                    "load invoked by $owner. Load not started because current state is ${state.get()}"
                )
            }
        }
    }

    /**
     * destroy clears the presenter reference, so any later ad events have no presenter to reach.
     */
    fun destroy() {
        reset()
        activityRef?.clear()
        presenterRef.clear()
        currentProvider = null
    }

    /**
     * Lifecycle calls reach only the provider most recently chosen to load; reset leaves it set,
     * and only destroy clears it.
     */
    fun pause() {
        currentProvider?.onPause()
    }

    fun resume() {
        currentProvider?.onResume()
    }

    fun start() {
        currentProvider?.start()
    }

    fun stop() {
        currentProvider?.stop()
    }


    /**
     * Has the same values as LeaderboardProviderManagerState but is a separate type.
     */
    enum class State {
        INACTIVE, LOADING, LOADED
    }

}

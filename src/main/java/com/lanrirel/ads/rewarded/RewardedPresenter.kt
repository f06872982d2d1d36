/*
 * Connects a host lifecycle and an entitlement listener to a RewardedProviderManager. The manager
 * calls back through the AdController methods, and each one becomes a listener callback carrying
 * entitlementEarned. Lifecycle events are forwarded to the manager's start, stop, pause, resume
 * and destroy, but only when the presenter has been added as an observer of a Lifecycle. The
 * listener is held weakly, so once it is collected or cleared in onDestroy, every callback does
 * nothing.
 */
package com.lanrirel.ads.rewarded

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.activity.ActivityFeature
import app.ads.callbacks.AdController
import app.ads.callbacks.Entitlement
import app.ads.callbacks.EntitlementListener
import app.logging2.AppLog
import java.lang.ref.WeakReference

class RewardedPresenter(
    adsManager: ActivityFeature,
    providersFactories: List<RewardedProvider.ProviderFactory>,
    private val owner: String,
    callback: EntitlementListener,
    val entitlementEarned: Entitlement) : AdController, LifecycleObserver
{
    // Whether to write debug logs is decided once, at construction, from adsManager.isAvailable().
    private val logEnabled= adsManager.isAvailable()
    private val logTag="AdsRewPres_$owner"
    private val callbackRef = WeakReference(callback)
    // This presenter is passed as the manager's AdController, so the manager's ad events come back
    // through hide, show, release and pause.
    val providerManager = RewardedProviderManager(owner, providersFactories, adsManager, this)

    override fun hide() {
        callbackRef.get()?.onEntitlementUpdated(entitlementEarned)
    }

    override fun show() {
        callbackRef.get()?.onEntitlementLoaded(entitlementEarned)
    }

    override fun release() {
        callbackRef.get()?.onEntitlementRevoked(entitlementEarned)
    }

    override fun load(activity: Activity, forceReload: Boolean) {
        providerManager.load(activity, forceReload)
    }

    override fun pause() {
        callbackRef.get()?.onEntitlementFailed(entitlementEarned)
    }

    override fun resume() {
        // Resetting the manager destroys every provider it has created and returns it to INACTIVE.
        providerManager.cancelLoad()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        if(logEnabled){
            AppLog.instance.debug(logTag,"onDestroy")
        }
        // Providers are destroyed first, and then the listener is dropped, so any manager event
        // that arrives late finds no listener to call.
        providerManager.destroy()
        callbackRef.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if(logEnabled){
            AppLog.instance.debug(logTag,"onPause")
        }
        providerManager.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if(logEnabled){
            AppLog.instance.debug(logTag,"onResume")
        }
        providerManager.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if(logEnabled){
            AppLog.instance.debug(logTag,"onStart")
        }
        providerManager.start()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if(logEnabled){
            AppLog.instance.debug(logTag,"onStop")
        }
        providerManager.stop()
    }

}

/*
 * Keeps one observer per lifecycle owner tag and relays that owner's start and stop events to the
 * countdown views registered with it. Callers get the shared instance from getOrCreate and add
 * views through registerCountdown. Each view is stored under its lifecycleObserverId and held
 * weakly. On every start or stop event, the observer walks that registry, drops entries whose view
 * has been collected, and calls the matching hook on the rest. Two pieces of state are involved:
 * the companion's tag-to-instance map, and each instance's id-to-view array.
 */
package com.lanrirel.domain.widget

import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.logging2.AppLog
import config.Defaults
import java.lang.ref.WeakReference
import pool.keyIterator

/**
 * One observer per lifecycle owner tag; forwards start/stop events to the registered countdown views
 * and drops the ones that have been garbage collected.
 */
class CountdownLifecycleObserver private constructor(private val tag: String): LifecycleObserver {

    /**
     * Values are weak references, so being registered here does not keep a view in memory.
     */
    private val countdownViews: SparseArray<WeakReference<CountdownTextView>?> = SparseArray()

    fun registerCountdown(countdownTextView: CountdownTextView) {

        // Only registration logging is gated by Defaults.enableLogging; onStart and onStop log on
        // every call.
        if (Defaults.enableLogging) {
            AppLog.debug(LogTag, "registeringObserver ${countdownTextView.lifecycleObserverId} to $tag")
        }

        // Only the first view registered under an id is stored. A later view with the same id is
        // ignored while the entry exists, even if its reference has been cleared, because cleared
        // entries are removed only in onStart or onStop.
        if (countdownViews[countdownTextView.lifecycleObserverId] == null) {
            countdownViews.put(countdownTextView.lifecycleObserverId, WeakReference(countdownTextView))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        AppLog.debug(LogTag, "onStart $tag")

        countdownViews.let { map ->
            map.keyIterator().let {iterator ->
                while (iterator.hasNext()) {
                    val viewHash = iterator.next()
                    map.get(viewHash)?.let {weakRef: WeakReference<CountdownTextView> ->
                        if (weakRef.get() == null) {
                            map.remove(viewHash)
                        } else {
                            // get() is read a second time, and the view may have been collected in
                            // between, so the call stays null-safe.
                            weakRef.get()?.onLifecycleStart()
                        }
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

        AppLog.debug(LogTag, "onStop $tag")

        countdownViews.let { map ->
            map.keyIterator().let {iterator ->
                while (iterator.hasNext()) {
                    val viewHash = iterator.next()
                    map.get(viewHash)?.let {weakRef: WeakReference<CountdownTextView> ->
                        if (weakRef.get() == null) {
                            map.remove(viewHash)
                        } else {
                            weakRef.get()?.onLifecycleStop()
                        }
                    }
                }
            }
        }
    }


    /**
     * Instances are cached by tag, so every getOrCreate call with the same tag returns the same
     * observer and the same registry.
     */
    companion object CountdownObserverFactory {
        private const val LogTag = "CountdownLifecycleleObs"
        private val instances: HashMap<String, CountdownLifecycleObserver> = HashMap()

        fun getOrCreate(lifecycleOwnerTag: String) : CountdownLifecycleObserver {
            if (instances.get(lifecycleOwnerTag) == null) {
                instances.put(lifecycleOwnerTag, CountdownLifecycleObserver(lifecycleOwnerTag))
            }
            // The !! holds because a missing entry was put just above.
            return instances.get(lifecycleOwnerTag)!!
        }
    }

}

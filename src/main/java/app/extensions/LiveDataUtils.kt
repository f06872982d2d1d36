package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Observe multiple [LiveData]s & combine them on a single [MediatorLiveData] that will get triggered
 * when any of the source live datas changes their values. The request is dispatched when all the [LiveData]s are ready.
 *
 * @param liveDataOne The source live data
 * @param liveDataTwo The source live data
 * @param allowMultipleEmission If false, the source Live Datas are removed once all of them are ready
 * @param onChange The observer that will receive the events
 *
 * You should consider this a replacement to MediatorLiveData's [MediatorLiveData.addSource].
 *
 * @return a MediatorLiveData that will get triggered when any of the [liveDataOne] and [liveDataTwo] changes.
 */
fun <R, S, T> MediatorLiveData<T>.combineLatest(
    liveDataOne: LiveData<R>,
    liveDataTwo: LiveData<S>,
    allowMultipleEmission: Boolean = true,
    onChange: (MediatorLiveData<T>, R, S) -> Unit
): MediatorLiveData<T> {
    val sources = listOf(liveDataOne, liveDataTwo)
    // Latest value from each source, by index; a slot stays null until that source emits.
    val values = MutableList<Any?>(sources.size) { null }

    fun onSourcesReady(values: List<*>) {
        // Nothing is emitted until every source holds a non-null value; a later null from any
        // source blocks emission again.
        if (values.all { it != null }) {
            if (!allowMultipleEmission) {
                // Sources are removed before onChange, so with allowMultipleEmission false the
                // callback runs at most once.
                sources.forEach { removeSource(it) }
            }

            // Unchecked casts that rely on the order of sources: index 0 is liveDataOne and index
            // 1 is liveDataTwo.
            onChange(this, values[0] as R, values[1] as S)
        }
    }

    sources.forEachIndexed { index, liveData ->
        this.addSource(liveData) {
            values[index] = it
            onSourcesReady(values)
        }
    }

    return this
}

/**
 * Observer that is removed from the LiveData itself after notifying the observer the first
 * time it's changed.
 */
fun <T> LiveData<T>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<T>
) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Removed after the first delivered value, which may be the value already held when
            // observation starts rather than a new change.
            removeObserver(this)
        }
    })
}

fun <T> MutableLiveData<T>.setValueIfChanged(newValue: T): Boolean =
    if (value != null && value == newValue) {
        false
    } else {
        value = newValue
        true
    }

fun <T> MutableLiveData<T>.postValueIfChanged(newValue: T): Boolean =
    if (value != null && value == newValue) {
        false
    } else {
        postValue(newValue)
        true
    }

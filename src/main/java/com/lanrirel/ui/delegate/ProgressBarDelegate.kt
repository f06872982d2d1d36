package com.lanrirel.ui.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A screen's loading state: the layouts bind their progress bar to loading. The screens switch it
 * under several names (setLoading, showProgress, setVisible, showProgressBar, value, show); all set
 * the same state. The bindings know it as progress.ProgressBarHandler, app.progress.ProgressBarHandler,
 * app.loading.ProgressBarHandler and progressbar.ProgressBarHandler.
 */
interface IProgressBarHandler : progress.ProgressBarHandler, app.progress.ProgressBarHandler,
    app.loading.ProgressBarHandler, progressbar.ProgressBarHandler {
    override val loading: LiveData<Boolean>

    fun setLoading(loading: Boolean)

    fun showProgress(show: Boolean) = setLoading(show)

    fun setVisible(visible: Boolean) = setLoading(visible)

    fun showProgressBar(show: Boolean) = setLoading(show)

    /** Whether the progress bar is shown; assigning it shows or hides it. */
    var value: Boolean
        get() = loading.value == true
        set(value) = setLoading(value)

    var show: Boolean
        get() = value
        set(show) = setLoading(show)
}

/** Holds the loading state; setLoading must be called on the main thread. */
class ProgressBarHandler(initialLoading: Boolean = false) : IProgressBarHandler {
    private val loadingLiveData = MutableLiveData(initialLoading)

    override val loading: LiveData<Boolean> get() = loadingLiveData

    override fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    /** The same state as value (its JVM setter is named apart from setVisible). */
    var isVisible: Boolean
        get() = value
        @JvmName("setVisibleState") set(visible) = setLoading(visible)
}

/** Property delegate that gives a ViewModel one handler, made on first read. */
class ProgressBarDelegate(private val initialLoading: Boolean = false) :
    ReadOnlyProperty<ViewModel, ProgressBarHandler> {
    private var handler: ProgressBarHandler? = null

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): ProgressBarHandler =
        handler ?: ProgressBarHandler(initialLoading).also { handler = it }
}

/** `val progressBar by createProgressBarDelegate()`: the loading state starts at initialLoading. */
fun createProgressBarDelegate(initialLoading: Boolean = false): ProgressBarDelegate =
    ProgressBarDelegate(initialLoading)

/** The same delegate under the other names the view models use. */
fun progressBarDelegate(initialLoading: Boolean = false) = createProgressBarDelegate(initialLoading)

fun progressBar(initialLoading: Boolean = false) = createProgressBarDelegate(initialLoading)

fun createProgressBarHandler(initialLoading: Boolean = false) = createProgressBarDelegate(initialLoading)

fun mutexMaker(initialLoading: Boolean = false) = createProgressBarDelegate(initialLoading)

object ProgressBarDelegateFactory {
    fun create(initialLoading: Boolean = false) = createProgressBarDelegate(initialLoading)
}

package com.lanrirel.ui.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A screen's loading state: the layouts bind their progress bar to loading. */
interface IProgressBarHandler {
    val loading: LiveData<Boolean>

    fun setLoading(loading: Boolean)
}

/** Holds the loading state; setLoading must be called on the main thread. */
class ProgressBarHandler(initialLoading: Boolean = false) : IProgressBarHandler {
    private val loadingLiveData = MutableLiveData(initialLoading)

    override val loading: LiveData<Boolean> get() = loadingLiveData

    override fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }
}

/** Property delegate that gives a ViewModel one handler, made on first read. */
class ProgressBarDelegate(private val initialLoading: Boolean = false) :
    ReadOnlyProperty<ViewModel, IProgressBarHandler> {
    private var handler: IProgressBarHandler? = null

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): IProgressBarHandler =
        handler ?: ProgressBarHandler(initialLoading).also { handler = it }
}

/** `val progressBar by createProgressBarDelegate()`: the loading state starts at initialLoading. */
fun createProgressBarDelegate(initialLoading: Boolean = false): ProgressBarDelegate =
    ProgressBarDelegate(initialLoading)

package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging2.AppLog
import app.menu3.AppResourcesState
import event.EventFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(name: String, private val viewModelHelper: ViewModelHelper) : ViewModel() {

    /**
     * Tag is "VM_" plus the given name, for example "VM_Main" for MainViewModel.
     */
    private val TAG = "VM_${name}"

    override fun onCleared() {
        super.onCleared()
        AppLog.debug(TAG, "onCleared")
    }

    protected fun getTag(): String {
        return TAG
    }

    protected fun getContext(): Context {
        return viewModelHelper.context
    }

    protected fun getEventFlow(): EventFlow {
        return viewModelHelper.eventFlow
    }

    protected open suspend fun onResourcesUnavailable() {
    }

    protected open suspend fun onResourcesAvailable() {
    }

    private var resourcesHandled = false

    // Only reacts once the resources are ready. The first ready state is always this model's first
    // load: a model made after a trip to the background has nothing to refresh, and it leaves the
    // flag to the models that lived through the trip.
    protected open suspend fun handleAppResourcesState(state: AppResourcesState) {
        if (state.isReady()) {
            if (resourcesHandled && state.consumeComingFromBackground()) {
                onResourcesAvailable()
            } else {
                resourcesHandled = true
                onResourcesUnavailable()
            }
        }
    }

    /**
     * Runs in viewModelScope, so collection ends when the ViewModel is cleared. A StateFlow never
     * completes, so each call adds another collector.
     */
    protected fun collectAppResourcesState() {
        viewModelScope.launch {
            getAppResourcesState().collect(
                AppResourcesCollector()
            )
        }
    }

    protected fun getAppResourcesState(): StateFlow<AppResourcesState> {
        return viewModelHelper.appResourcesState
    }

    private inner class AppResourcesCollector : FlowCollector<AppResourcesState> {

        override suspend fun emit(value: AppResourcesState) {
            handleAppResourcesState(value)
        }
    }
}

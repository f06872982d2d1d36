/*
 * Decides whether the splash screen shows a sponsor item or plain progress, after running the
 * startup tasks. Calling startLoading writes the saved-state flag "forceSponsorMode", and the
 * forever-attached observer reacts by posting the chosen mode, plus the item when there is one.
 * Without a forced flag, the sponsor splash is built only when the last saved display time has
 * expired. Separately, combinedSponsor reports whether both triggers have fired.
 */
package com.lanrirel.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.model.LocalizedTexts
import com.lanrirel.domain.data.local.model.SplashItem
import app.coroutines.AppDispatchers
import app.extensions.combineLatest
import app.extensions.isExpired
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.datasource.AppPreference
import startup.StartupTasks
import usecase.BuildSplash
import usecase.SaveSplash
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val config: LocalizedTexts,
    private val appPreference: AppPreference,
    private val buildSplash: BuildSplash,
    private val saveSplash: SaveSplash,
) : BaseViewModel("Splash", viewModelHelper) {

    enum class Mode { SPONSOR, PROGRESS }

    // Backing inputs
    private val sponsorTrigger  = MutableLiveData<Boolean>(false)
    private val progressTrigger = MutableLiveData<Boolean>(false)
    /**
     * The lambda yields true only when both triggers are true, and the mutators only ever set
     * true, so once it is true it stays true.
     */
    private val sponsorMode     = MediatorLiveData<Boolean>().combineLatest(
        sponsorTrigger, progressTrigger
    ) { mediator, s, p -> mediator.value = s && p }

    // Logic state
    private val forceSponsorLive: LiveData<Boolean> = state.getLiveData<Boolean>("forceSponsorMode")
    private val modeLive = MutableLiveData<Mode>()
    private val isProgressMode = modeLive.map { it == Mode.PROGRESS }
    private val itemLive = MutableLiveData<SplashItem>()

    // Expose immutables
    val mode: LiveData<Mode> = modeLive
    val isProgress: LiveData<Boolean> = isProgressMode
    val itemFlow: LiveData<SplashItem> = itemLive
    val combinedSponsor: MediatorLiveData<Boolean> = sponsorMode

    // Public mutators
    fun triggerProgress() { progressTrigger.value = true }
    fun triggerSponsor()  { sponsorTrigger.value  = true }
    /**
     * Each write dispatches to forceModeObserver, which reruns the whole decision, including
     * StartupTasks.run().
     */
    fun startLoading(forceSponsorMode: Boolean) { state["forceSponsorMode"] = forceSponsorMode }


    // Shows the sponsor splash when forced or when the last one has expired
    private val forceModeObserver = Observer<Boolean> { force ->
        viewModelScope.launch(AppDispatchers.io()) {
            StartupTasks.run()

            if (force) {
                val item = buildSplash.build()
                if (item != null) {
                    itemLive.postValue(item)
                    modeLive.postValue(Mode.SPONSOR)
                    // The timestamp is saved only when a sponsor item was actually produced, so
                    // the expiry period restarts from that display.
                    appPreference.saveLastUpdated(System.currentTimeMillis())
                } else {
                    // With no item the timestamp stays unchanged, so the next non-forced start
                    // tries to build the sponsor item again.
                    modeLive.postValue(Mode.PROGRESS)
                }
                return@launch
            }

            val last = appPreference.timestampFlow.first()
            val checkEvery = config.lastUpdated

            // While the last sponsor display is still within the configured period, building is
            // skipped entirely.
            if (!last.isExpired(checkEvery)) {
                modeLive.postValue(Mode.PROGRESS)
                return@launch
            }

            val item = buildSplash.build()
            if (item != null) {
                itemLive.postValue(item)
                modeLive.postValue(Mode.SPONSOR)
                appPreference.saveLastUpdated(System.currentTimeMillis())
            } else {
                modeLive.postValue(Mode.PROGRESS)
            }
        }
    }

    init {
        // A ViewModel has no lifecycle owner, so the observer is attached forever and must be
        // removed in onCleared.
        forceSponsorLive.observeForever(forceModeObserver)
        // This runs independently of the mode decision; nothing here orders it before
        // buildSplash.build().
        viewModelScope.launch { saveSplash.save() }
    }

    override fun onCleared() {
        forceSponsorLive.removeObserver(forceModeObserver)
        super.onCleared()
    }
}

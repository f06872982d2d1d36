/*
 * Keeps a list of GarviVikModel entries in saved state under the "sytara" key, and exposes it
 * together with the user detail as LiveData. The base view model's resource callbacks drive the
 * loading. Both callbacks ask the GarviVik use case to load with the user's token, but only when
 * the user has a named team. When resources are unavailable, it also collects the built GarviVik
 * list and saves each emission under the same key that sytaRa reads.
 */
package app.ranking.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.menu3.GarviVikUseCase
import app.menu3.ReviewRequester
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.ranking.model.GarviVikModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ranking.usecase.BuildGarviVikListUseCase
import userdetail.PageSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankingParentViewModel @Inject internal constructor(
    private val savedState: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val loadGarviVik: GarviVikUseCase,
    userDetail: Flow<UserDetail>,
    private val buildGarviVikList: BuildGarviVikListUseCase,
    private val requestReview: ReviewRequester
) : BaseViewModel("RankingParent", viewModelHelper) {

    private val sytaRaKey = "sytara"
    val progressBar: IProgressBarHandler by progressBar(true)

    /**
     * asLiveData collects only while observed, so value stays null until a UI observer has
     * received an item.
     */
    private val userDetail = userDetail.asLiveData()
    private val sytaRa = savedState.getLiveData<List<GarviVikModel>>(sytaRaKey)

    init {
        collectAppResourcesState()
    }

    /**
     * Does nothing when no user detail has arrived yet or the user has no named team, and then no
     * load is requested.
     */
    private fun doUpdate() {
        viewModelScope.launch {
            userDetail.value?.let {
                if (it.hasNamedTeam) {
                    loadGarviVik.loadGarviVik(it.token)
                }
            }
        }
    }

    fun showReview(activity: Activity) {
        requestReview.requestReview(activity)
    }

    private inner class ParentListCollector : FlowCollector<List<GarviVikModel>> {
        override suspend fun emit(value: List<GarviVikModel>) {
            PageSaver.save(savedState, sytaRaKey, value)
        }
    }

    override suspend fun onResourcesUnavailable() {
        doUpdate()
        viewModelScope.launch {
            // Each call launches its own collection in viewModelScope, which runs until the view
            // model is cleared.
            buildGarviVikList.buildGarviVikList().collect(ParentListCollector())
        }
    }

    override suspend fun onResourcesAvailable() {
        doUpdate()
    }

    fun getSytaRa(): MutableLiveData<List<GarviVikModel>> = sytaRa
    fun getUserDetail(): LiveData<UserDetail> = userDetail

    /**
     * False until user detail has arrived.
     */
    val isEligible: Boolean get() = userDetail.value?.hasNamedTeam ?: false
}

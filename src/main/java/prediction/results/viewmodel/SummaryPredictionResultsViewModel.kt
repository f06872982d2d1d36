/*
 * Builds the header and the predictions result list for a summary screen and publishes both as
 * read-only LiveData. The init block starts resource-state collection and header observation. Both
 * overridden resource callbacks call doUpdate, which shows a progress bar only when resources are
 * unavailable. doUpdate waits for a user detail that has a named team, takes the user to show from
 * saved state or else from that detail, and streams the built list into predictionsListData.
 */
package prediction.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.postValueIfChanged
import app.list2.ListItem
import app.menu3.HeaderUseCase
import app.predictions.results.BuildPredictionsResultListUseCase
import app.toolbar.HeaderUiModel
import app.user.UserDetail
import app.user.toPredictionsResultUser
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import userdetail.asDefinedUserLiveData

@HiltViewModel
class SummaryPredictionResultsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val buildPredictionsResultList: BuildPredictionsResultListUseCase,
    private val getHeaderUseCase: HeaderUseCase
) : BaseViewModel("SummaryPredictionResults", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBarDelegate()

    private val userDetailData: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    private val headerData = MutableLiveData<HeaderUiModel>()
    private val predictionsListData = MutableLiveData<List<ListItem>>()

    val header: LiveData<HeaderUiModel> get() = headerData
    val predictionsList: LiveData<List<ListItem>> get() = predictionsListData

    val userDetailLiveData: LiveData<UserDetail> get() = userDetailData

    init {
        collectAppResourcesState()
        loadHeader()
    }

    /**
     * The collection lasts as long as viewModelScope, so every later header emission replaces the
     * header value.
     */
    private fun loadHeader() {
        viewModelScope.launch {
            getHeaderUseCase.observeHeader(
                HeaderItemIdEnum.YOUR_PREDICTIONS_LIST
            ).collect {
                headerData.value = it
            }
        }
    }

    /**
     * Reads the "user_result" entry from the saved state; when there is none, this returns null
     * and doUpdate falls back to the current user.
     */
    fun getUserResult(): PredictionsResultUser? {
        return state.get("user_result")
    }


    override suspend fun onResourcesUnavailable() {
        doUpdate(showProgress = true)
    }

    override suspend fun onResourcesAvailable() {
        doUpdate(showProgress = false)
    }

    fun doUpdate(showProgress: Boolean) {
        viewModelScope.launch {
            if (showProgress) progressBar.showProgress(true)

            // first suspends until an emission has hasNamedTeam set to true, then stops
            // collecting, so later user changes do not rerun this update.
            val currentUserDetail = userDetail.first {
                it.hasNamedTeam
            }

            val userResult = getUserResult()

            // With a stored result user, the list is for that user, while the token below always
            // comes from the current user detail.
            val resultUser = (userResult ?: currentUserDetail.toPredictionsResultUser())

            buildPredictionsResultList(
                currentUserDetail.token,
                resultUser
            ).collect {

                // Every emission from the use case flow reaches this line, so the list can update
                // several times during one doUpdate call.
                predictionsListData.postValueIfChanged(it)

                // With showProgress true, the progress bar is hidden on the first emission; later
                // emissions hide it again without effect. If the flow emits nothing, the bar stays
                // visible.
                if (showProgress)
                    progressBar.showProgress(false)
            }
        }


    }
}

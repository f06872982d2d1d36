/*
 * Supplies the available-predictions screen with a header, a list of predictions and a played
 * count as LiveData. Construction starts resource-state collection and header observation. Refresh
 * and both resource callbacks rebuild the list. Each rebuild cancels any earlier one, shows the
 * progress bar and hides it again on each result.
 */
package app.predictions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.menu3.HeaderUseCase
import app.toolbar.HeaderUiModel
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.createProgressBarHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import predictions.available.BuildAvailablePredictionsListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import predictions.available.UserPredictionsUseCase

@HiltViewModel
class AvailablePredictionsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val loadPredictionsPlayed: UserPredictionsUseCase,
    private val buildAvailablePredictionsList: BuildAvailablePredictionsListUseCase,
    private val getHeaderUseCase: HeaderUseCase
) : BaseViewModel("AvailablePredictions", viewModelHelper) {

    val progressBar: IProgressBarHandler by createProgressBarHandler()

    private val mutableHeader = MutableLiveData<HeaderUiModel>()

    val mutablePredictions = MutableLiveData<List<ListItem?>>()

    private val mutablePlayedCount = MutableLiveData<Long>()

    /**
     * Holds the running list build so a new build can cancel it first.
     */
    private var buildJob: Job? = null

    /**
     * Whether the current user has a named team.
     */
    var isLoading = false
        private set

    /**
     * Header of the screen.
     */
    val header: LiveData<HeaderUiModel> = mutableHeader

    /**
     * List of predictions available to the current user.
     */
    val predictions: LiveData<List<ListItem?>> = mutablePredictions

    /**
     * Number of predictions that have been placed
     * by a user.
     */
    val playedCount: LiveData<Long> = mutablePlayedCount

    init {
        collectAppResourcesState()
        loadHeader()
    }

    fun refresh() {
        buildList()
    }

    private fun loadHeader() {
        viewModelScope.launch {
            getHeaderUseCase.observeHeader(HeaderItemIdEnum.PREDICTIONS_LIST)
                .collect { headerItem ->
                    mutableHeader.value = headerItem
                }
        }
    }

    private fun buildList() {
        // Cancelling first keeps an older, slower build from overwriting the list that a newer one
        // produced.
        buildJob?.cancel()
        buildJob = viewModelScope.launch {
            progressBar.setVisible(true)
            buildAvailablePredictionsList()
                .collect { result ->
                    if (result.isSuccess()) {
                        // On success the data pair holds the list first and the played count
                        // second.
                        val data = result.data!!
                        mutablePredictions.value = data.first
                        mutablePlayedCount.value = data.second
                    }
                    // Hidden after every result, successful or not, so a failed build still clears
                    // the spinner.
                    progressBar.setVisible(false)
                }
        }
    }

    override suspend fun onResourcesUnavailable() {
        viewModelScope.launch {
            // Collects every user emission for the life of the viewModelScope, updating isLoading
            // each time. For named-team users it fetches their played predictions; those results
            // are drained and not stored here.
            userDetail.collect { userDetail ->
                isLoading = userDetail.hasNamedTeam
                if (userDetail.hasNamedTeam) {
                    loadPredictionsPlayed.getUserPredictions(userDetail.token)
                        .collect()
                }
            }
        }
        // Runs right after launching the collector, without waiting for it to emit.
        buildList()
    }

    override suspend fun onResourcesAvailable() {
        buildList()
    }
}

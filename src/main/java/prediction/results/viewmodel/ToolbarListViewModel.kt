/*
 * Loads one prediction result when the ViewModel is made. It waits for a user with a named team,
 * fetches the feed, and then publishes the feed and the rows a builder streams for it. When no
 * feed comes back, it publishes a single empty-state row instead. The progress handler is on from
 * the start of the load until the first rows or the empty state are set.
 */
package prediction.results.viewmodel

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.ui.EmptyStateRecyclableView
import app.list2.ListItem
import app.predictions.results.PredictionResultBuilder
import app.predictions.results.PredictionResultDetailBuilder
import app.repository.PredictionRepository
import app.user.UserDetail
import app.user.toPredictionsResultUser
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionsResultUser
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import resources.PredictionDefaults
import javax.inject.Inject

/**
 * The result detail of the predictions nav graph, shared by its screens: the feed of the chosen
 * category (for DAILY, narrowed to the chosen match), the played predictions it was opened with
 * (currentSelection) and the rows built from them, by PredictionResultDetailBuilder for INITIAL and
 * PredictionResultBuilder for DAILY. Arguments: predictionCategory, playedPredictionModel,
 * user_result (the current user when absent) and matchId.
 */
@HiltViewModel
class ToolbarListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val predictionRepository: PredictionRepository,
    private val initialResultBuilder: PredictionResultDetailBuilder,
    private val dailyResultBuilder: PredictionResultBuilder
) : BaseViewModel("PredictionResults", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBarDelegate()

    private val feedData = MutableLiveData<PredictionsFeed>()
    private val itemsData = MutableLiveData<List<ListItem>>()

    val predictionsFeed: LiveData<PredictionsFeed> get() = feedData
    val items: LiveData<List<ListItem>> get() = itemsData

    /**
     * Non-DAILY categories take the initial builder and the category feed call.
     */
    val category: PredictionCategory get() = state.get<PredictionCategory>("predictionCategory") ?: PredictionCategory.INITIAL
    /**
     * Read from the arguments on each access; without playedPredictionModel, the !! throws when
     * the builder is called.
     */
    val currentSelection: PredictionOutputModel get() = state.get<PredictionOutputModel>("playedPredictionModel")!!
    /**
     * 0 when absent; it is passed to the match query for DAILY and to the builder in every case.
     */
    private val matchId: Int get() = state.get<Int>("matchId") ?: 0

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            progressBar.showProgress(true)
            // Suspends until the user flow emits a detail with a named team; until then the
            // progress stays on and nothing is published.
            val user = userDetail.first { it.hasNamedTeam }
            val resultUser = state.get<PredictionsResultUser>("user_result") ?: user.toPredictionsResultUser()
            val feedResult = if (category == PredictionCategory.DAILY)
                predictionRepository.getPredictionsByMatchId(user.token, matchId).first()
            else
                predictionRepository.getPredictionsFeed(category).first()
            // Null data means the request gave no feed; that case shows the error icon, with the
            // result's own message, as the only row.
            val feed = feedResult.data as PredictionsFeed?
            if (feed == null) {
                itemsData.value = listOf(EmptyStateRecyclableView(
                    ContextCompat.getDrawable(getContext(), PredictionDefaults.errorIcon), feedResult.describe(getContext())))
                progressBar.showProgress(false)
                return@launch
            }
            feedData.value = feed
            val builder = if (category == PredictionCategory.DAILY) dailyResultBuilder else initialResultBuilder
            // Each emission replaces the whole row list.
            builder.buildResult(currentSelection, feed, resultUser, matchId).collect {
                itemsData.value = it
                progressBar.showProgress(false)
            }
        }
    }
}

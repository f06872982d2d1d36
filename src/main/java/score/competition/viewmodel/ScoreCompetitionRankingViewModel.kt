/*
 * Loads the competition ranking and exposes it as LiveData. Loading starts from the
 * onResourcesUnavailable hook, which shows the progress bar and collects the use case's flow
 * through RankingCollector. Each emission either publishes the list or, on failure, swaps in one
 * error placeholder item and sends an error popup. The bar is cleared after every emission.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.CompetitionRankingUseCase
import app.list2.ListItem
import app.common.ui.EmptyStateRecyclableView as MessageListItem
import app.progress.ProgressBarDelegateFactory
import app.res.Dimens
import app.res.StringResIds
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.domain.baseui.event.PopupEvent
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class ScoreCompetitionRankingViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildCompetitionRanking: CompetitionRankingUseCase,
) : BaseViewModel(
    name = "ScoreCompetitionRanking",
    viewModelHelper = viewModelHelper,
) {
    val progressBar: IProgressBarHandler by ProgressBarDelegateFactory.create()

    private val ranking = MutableLiveData<List<ListItem>>()

    val rankingList: LiveData<List<ListItem>> = ranking

    init {
        collectAppResourcesState()
    }

    override suspend fun onResourcesUnavailable() {
        loadRanking()
    }

    /**
     * collect returns only when the flow completes, so the hook stays suspended for the flow's
     * whole lifetime; the bar is set once, before collecting.
     */
    private suspend fun loadRanking() {
        progressBar.setLoading(true)
        buildCompetitionRanking.createFlow().collect(RankingCollector())
    }

    private inner class RankingCollector : FlowCollector<Result<List<ListItem>>> {

        override suspend fun emit(value: Result<List<ListItem>>) {
            if (value is Result.Success) {
                // Success must carry non-null data, since !! throws on null; the failure branch
                // below instead assigns value directly, which LiveData allows only on the main
                // thread.
                ranking.postValueIfChanged(value.data!!)
            } else if (value is Result.Fail) {
                // Show a placeholder item in the list and report the failure in a popup
                ranking.value = listOf(
                    MessageListItem(
                        icon = ContextCompat.getDrawable(getContext(), Dimens.listErrorIcon),
                        message = getContext().getString(StringResIds.listErrorText)
                    )
                )
                getEventFlow().emit(
                    PopupEvent(
                        popup = MessagePopup.error(value.describe(getContext()))
                    )
                )
            }
            // Reached for every emission, so when the flow emits several times the bar turns off
            // after the first one and stays off.
            progressBar.setLoading(false)
        }
    }
}

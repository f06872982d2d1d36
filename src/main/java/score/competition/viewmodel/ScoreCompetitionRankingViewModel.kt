package score.competition.viewmodel

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.CompetitionRankingUseCase
import app.list2.ListItem
import app.list2.MessageListItem
import app.progress.ProgressBarDelegateFactory
import app.res.Dimens
import app.res.StringResIds
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.ui.delegate.IProgressBarHandler
import event.PopupEvent
import kotlinx.coroutines.flow.FlowCollector

class ScoreCompetitionRankingViewModel(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildCompetitionRanking: CompetitionRankingUseCase,
) : BaseViewModel(
    tag = "ScoreCompetitionRanking",
    dependencies = viewModelHelper,
) {
    val progressBar: IProgressBarHandler by ProgressBarDelegateFactory.create()

    private val ranking = MutableLiveData<List<ListItem>>()

    val rankingList: LiveData<List<ListItem>> = ranking

    init {
        collectAppResourcesState()
    }

    /**
     * The ranking is loaded only from this hook; nothing else in this class starts it.
     */
    override suspend fun onResourcesUnavailable() {
        loadRanking()
    }

    private suspend fun loadRanking() {
        progressBar.setLoading(true)
        // collect suspends until the use case's flow completes, and RankingCollector handles every
        // emission in order.
        buildCompetitionRanking.createFlow().collect(RankingCollector())
    }

    private inner class RankingCollector : FlowCollector<Result<List<ListItem>>> {

        override suspend fun emit(value: Result<List<ListItem>>) {
            if (value is Result.Success) {
                // A Success carrying null data throws here, so the use case must always supply a
                // list.
                ranking.postValueIfChanged(value.data!!)
            } else if (value is Result.Fail) {
                // Show a placeholder item in the list and report the failure in a popup
                ranking.value = listOf(
                    MessageListItem(
                        drawable = ContextCompat.getDrawable(context, Dimens.listErrorIcon),
                        text = context.getString(StringResIds.listErrorText)
                    )
                )
                eventFlow.emit(
                    PopupEvent(
                        popup = MessagePopup.Factory.error(value.describe(context))
                    )
                )
            }
            // This runs after every emission, whatever its type, so the first result of any kind
            // hides the spinner.
            progressBar.setLoading(false)
        }
    }
}

/*
 * Loads the list of scorers and exposes it as LiveData for the screen. The onResourcesUnavailable
 * hook is the only trigger: it shows the progress bar and collects the use case's flow with
 * ScorersCollector until the flow ends. Success publishes the list, while a failure replaces it
 * with one error placeholder item and then emits an error popup on the base event flow.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.ScorerListUseCase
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
class ScorersViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildListOfScorers: ScorerListUseCase,
) : BaseViewModel(
    name = "ScorersVM",
    viewModelHelper = viewModelHelper,
) {
    val progressBar: IProgressBarHandler by ProgressBarDelegateFactory.create()

    private val scorers = MutableLiveData<List<ListItem>>()

    val scorersList: LiveData<List<ListItem>> = scorers

    init {
        collectAppResourcesState()
    }

    /**
     * Suspends the calling hook until createScorerList's flow completes.
     */
    private suspend fun loadScorers() {
        progressBar.setLoading(true)
        buildListOfScorers.createScorerList().collect(ScorersCollector())
    }

    override suspend fun onResourcesUnavailable() {
        loadScorers()
    }

    private inner class ScorersCollector : FlowCollector<Result<List<ListItem>>> {

        override suspend fun emit(value: Result<List<ListItem>>) {
            if (value is Result.Success) {
                // Needs non-null data on Success, or !! throws; the failure branch writes value
                // directly instead, a LiveData write permitted only on the main thread.
                scorers.postValueIfChanged(value.data!!)
            } else if (value is Result.Fail) {
                // Show a placeholder item in the list and report the failure in a popup
                scorers.value = listOf(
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
            // Runs after either branch and after any other Result, so the bar is off once the
            // first emission is handled, including after the popup emit returns.
            progressBar.setLoading(false)
        }
    }
}

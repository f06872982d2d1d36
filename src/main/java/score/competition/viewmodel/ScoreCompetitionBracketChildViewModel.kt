/*
 * Holds the match list for the single bracket stage passed in through the saved state. When the
 * base class calls onResourcesUnavailable, the progress bar turns on and the match-list flow for
 * the stage's type and fixture day is collected. MatchesCollector handles every emitted result: it
 * publishes either the built list, or one empty-state item plus an error popup, and then clears
 * the progress bar.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.MatchListUseCase
import app.common.ui.EmptyStateRecyclableView as ImageTitleItem
import app.list2.ListItem
import app.resources.Dimens
import app.resources.StringResIds
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.score.model.StageModel
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class ScoreCompetitionBracketChildViewModel @Inject constructor(
  private val state: SavedStateHandle,
  viewModelHelper: ViewModelHelper,
  private val buildListOfMatches: MatchListUseCase
) : BaseViewModel("ScoreCompetitionBracketChild", viewModelHelper) {

  val progressBar by progressBarDelegate(false)

  /**
   * This is read once, when the view model is built. If the saved state has no "STAGE_MODEL"
   * entry, the !! throws and construction fails.
   */
  val stageModel: StageModel = state.get<StageModel>("STAGE_MODEL")!!

  private val mutableMatches = MutableLiveData<List<ListItem>>()

  init {
    collectAppResourcesState()
  }

  val matches: LiveData<List<ListItem>> get() = mutableMatches

  private suspend fun loadMatches() {
    progressBar.setLoading(true)
    buildListOfMatches.createMatchList(stageModel.type, stageModel.fixtureDay)
      .collect(MatchesCollector())
  }

  override suspend fun onResourcesUnavailable() {
    loadMatches()
  }

  /**
   * This is an inner class, so it can write mutableMatches and reach getContext and getEventFlow
   * of the enclosing view model.
   */
  private inner class MatchesCollector: FlowCollector<Result<List<ListItem>>> {
    override suspend fun emit(value: Result<List<ListItem>>) {
      handleResult(value)
    }

    private suspend fun handleResult(result: Result<List<ListItem>>) {
      if (result is Result.Success<List<ListItem>>) {
        // A success must carry non-null data, because the !! throws on null.
        mutableMatches.postValueIfChanged(result.data!!)
      } else if (result is Result.Fail) {
        // A failure replaces any earlier list with a single sad-image item. It sets value
        // directly, and LiveData requires setValue to run on the main thread.
        mutableMatches.value = listOf(
          ImageTitleItem(
            ContextCompat.getDrawable(getContext(), Dimens.image.sad),
            getContext().getString(StringResIds.emptyOrLossResult)
          )
        )
        getEventFlow().emit(
          value = PopupEvent(
            MessagePopup.error(
              text = result.describe(getContext())
            )
          )
        )
      }
      // This runs after success, failure or any other Result subtype, so each emission ends the
      // loading state.
      progressBar.setLoading(false)
    }
  }

  companion object
}

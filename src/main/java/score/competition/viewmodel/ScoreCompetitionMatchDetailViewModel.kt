/*
 * Builds the detail rows for one match taken from the saved state. If the match is predictionable,
 * the detail flow is collected with the progress bar shown, and its success list is published as
 * is. Otherwise, and on failure, publishItems shows a fixed three-row fallback: the match header,
 * a divider and an empty-state message.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.BuildMatchDetailUseCase
import app.common.ui.EmptyStateRecyclableView as ImageTitleItem
import app.list2.ListItem
import app.resources.Dimens
import app.resources.StringResIds
import app.result.Result
import app.ui.score.DividerMatchDetailSoccerPlayerRecyclableView
import app.ui.score.ScoreMatchDetailHeaderRecyclableView
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.MatchUiModel
import com.lanrirel.ui.delegate.progressBarDelegate

@HiltViewModel
class ScoreCompetitionMatchDetailViewModel @Inject constructor(
  private val state: SavedStateHandle,
  viewModelHelper: ViewModelHelper,
  private val buildMatchDetail: BuildMatchDetailUseCase
) : BaseViewModel("ScoreCompetitionMatchDetail", viewModelHelper) {

  val progressBar by progressBarDelegate()

  /**
   * The entry must exist and be a MatchUiModel, or the cast throws during construction.
   */
  private val matchUiModel: MatchUiModel = state.get<Any>("matchUiModel") as MatchUiModel

  private val itemsMutable = MutableLiveData<List<ListItem>>()

  init {
    collectAppResourcesState()
  }

  val items: LiveData<List<ListItem>> get() = itemsMutable

  private suspend fun loadMatchDetail() {
    // Matches that are not predictionable never call the use case, so the progress bar is never
    // turned on for them.
    if (matchUiModel.isPredictionable) {
      progressBar.setLoading(true)

      buildMatchDetail.matchDetail(matchUiModel).collect { result ->
        if (result is Result.Success<*>) {
          itemsMutable.postValueIfChanged(result.data as List<ListItem>)
        } else if (result is Result.Fail){
          // A failure still shows the match header, with the generic empty-or-loss text under it.
          publishItems(
            image = ContextCompat.getDrawable(getContext(), Dimens.image.sad),
            title = getContext().getString(StringResIds.emptyOrLossResult)
          )
        }
        progressBar.setLoading(false)
      }
    } else {
      // This is the same layout as a failure, but with the prediction-unavailable text.
      publishItems(
        image = ContextCompat.getDrawable(getContext(), Dimens.image.sad),
        title = getContext().getString(StringResIds.predictionNotAvailable)
      )
    }
  }

  /**
   * Sets value directly, so it must run on the main thread. Each call replaces the whole list.
   */
  private fun publishItems(image: Drawable?, title: String) {
    itemsMutable.value = listOf(
      ScoreMatchDetailHeaderRecyclableView(matchUiModel),
      DividerMatchDetailSoccerPlayerRecyclableView(false),
      ImageTitleItem(image, title)
    )
  }

  override suspend fun onResourcesUnavailable() {
    loadMatchDetail()
  }
}

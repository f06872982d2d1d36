/*
 * Drives the competitions menu screen, made of a header and a list of menu items. The header flow
 * for MENU_COMPETITIONS starts in init and is collected for the life of viewModelScope, whatever
 * the resource state. Each base-class callback launches a new collection of the menu flow:
 * onResourcesUnavailable does it with the progress bar, onResourcesAvailable without it.
 * MenuListCollector receives the flag, so only a load that turned the bar on turns it off.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list.BuildScoreCompetitionMenuUseCase
import app.common.ui.EmptyStateRecyclableView as ImageTitleItem
import app.list2.ListItem
import app.menu3.HeaderUseCase
import app.resources.Dimens
import app.resources.StringResIds
import app.result.Result
import app.toolbar.HeaderUiModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class ScoreCompetitionMenuViewModel @Inject constructor(private val state: SavedStateHandle,
                                    viewModelHelper: ViewModelHelper,
                                    private val getHeaderUseCase: HeaderUseCase,
                                    private val buildScoreCompetitionMenu: BuildScoreCompetitionMenuUseCase
)
  : BaseViewModel("ScoreCompetitionMenu", viewModelHelper)
{

  val progressBar by progressBarDelegate()

  private val headerMutable = MutableLiveData<HeaderUiModel>()
  private val menuItemsMutable = MutableLiveData<List<ListItem>>()

  val header: LiveData<HeaderUiModel> get() = headerMutable
  val menuItems: LiveData<List<ListItem>> get() = menuItemsMutable

  init {
    collectAppResourcesState()
    // Runs after collectAppResourcesState and does not wait on it; header and list load
    // independently.
    loadHeader()
  }

  private fun loadHeader() {
    viewModelScope.launch {
      getHeaderUseCase.observeHeader(HeaderItemIdEnum.MENU_COMPETITIONS).collect(HeaderCollector())
    }
  }

  /**
   * The bar is switched on before the launch, so it shows before the first emission arrives.
   */
  private fun loadList(showLoading: Boolean) {
    if (showLoading) progressBar.setLoading(true)

    viewModelScope.launch {
      buildScoreCompetitionMenu.competitionMenu().collect(MenuListCollector(showLoading))
    }
  }

  override suspend fun onResourcesUnavailable() {
    loadList(true)
  }

  /**
   * A silent refresh, so the current list stays visible without a spinner while new data comes in.
   */
  override suspend fun onResourcesAvailable() {
    loadList(false)
  }

  private inner class HeaderCollector: FlowCollector<HeaderUiModel> {
    override suspend fun emit(value: HeaderUiModel) = handleHeader(value)

    private suspend fun handleHeader(value: HeaderUiModel) {
      headerMutable.value = value
    }
  }

  /**
   * This takes Result<*>, so the payload type is checked only by the cast in handleMenuItems.
   */
  private inner class MenuListCollector(private val showLoading: Boolean): FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
      handleMenuItems(value)
    }

    private suspend fun handleMenuItems(result: Result<*>) {
      if (result is Result.Success) {
        // The cast is to a nullable list, so a success carrying null data publishes null.
        menuItemsMutable.value = result.data as List<ListItem>?
      } else if (result is Result.Fail) {
        // A failure swaps the list for a single sad-image item and then emits an error popup
        // describing the result.
        menuItemsMutable.value = listOf(
          ImageTitleItem(
            ContextCompat.getDrawable(getContext(), Dimens.image.sad),
            getContext().getString(StringResIds.emptyOrLossResult)
          )
        )
        getEventFlow().emit(PopupEvent(MessagePopup.error(result.describe(getContext()))))
      }
      // With showLoading false the bar was never raised here, so it is left untouched.
      if (showLoading) {
        progressBar.setLoading(false)
      }
    }
  }
}

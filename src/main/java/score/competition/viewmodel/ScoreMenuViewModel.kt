/*
 * Builds the score menu screen: a header model, a list of menu items and the user detail, all
 * exposed as LiveData. The header is collected from init for as long as viewModelScope lives. The
 * list is loaded from both resource hooks, with the progress bar shown only when resources are
 * unavailable. Both collectors run in viewModelScope, so their direct value writes land on the
 * main thread. A failed list result is replaced by a single error placeholder item and reported
 * through an error popup.
 */
package score.competition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.list.BuildScoreMenuUseCase
import app.list2.ListItem
import androidx.core.content.ContextCompat
import app.common.ui.EmptyStateRecyclableView as MessageListItem
import app.res.Dimens
import app.res.StringResIds
import app.menu3.HeaderUseCase
import app.progress.ProgressBarDelegateFactory
import app.result.Result
import app.toolbar.HeaderUiModel
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.domain.baseui.event.PopupEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class ScoreMenuViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    userDetail: Flow<UserDetail>,
    private val getHeaderUseCase: HeaderUseCase,
    private val buildScoreMenu: BuildScoreMenuUseCase,
) : BaseViewModel(
    name = "ScoreMenu",
    viewModelHelper = viewModelHelper,
) {
    private val userFlow: Flow<UserDetail> = userDetail

    val progressBar: IProgressBarHandler by ProgressBarDelegateFactory.create()

    private val menu = MutableLiveData<HeaderUiModel>()
    private val list = MutableLiveData<List<ListItem>>()

    /**
     * Each read calls asLiveData again and returns a new LiveData instance, and each instance
     * collects userFlow separately while it is observed.
     */
    val userDetail: LiveData<UserDetail>
        get() = userFlow.asLiveData()
    val headerMenu: LiveData<HeaderUiModel> = menu
    val menuList: LiveData<List<ListItem>> = list

    /** The names the layout's binding reads. */
    fun getMenu(): LiveData<HeaderUiModel> = headerMenu
    fun getList(): LiveData<List<ListItem>> = menuList

    init {
        collectAppResourcesState()
        loadHeader()
    }

    private fun loadHeader() {
        viewModelScope.launch {
            getHeaderUseCase.observeHeader(HeaderItemIdEnum.MENU_SCORE).collect(HeaderCollector())
        }
    }

    /**
     * Each call launches a new collecting coroutine without cancelling earlier ones, so if both
     * hooks fire, two collectors write to list. Only isLoading true shows the bar, and
     * ListCollector clears it only in that case.
     */
    private fun loadList(isLoading: Boolean) {
        if (isLoading) progressBar.setLoading(true)
        viewModelScope.launch {
            buildScoreMenu.scoreMenu().collect(
                ListCollector(
                    showProgress = isLoading,
                )
            )
        }
    }

    override suspend fun onResourcesUnavailable() {
        loadList(true)
    }

    override suspend fun onResourcesAvailable() {
        loadList(false)
    }

    private inner class HeaderCollector : FlowCollector<HeaderUiModel> {

        override suspend fun emit(value: HeaderUiModel) {
            menu.value = value
        }
    }

    private inner class ListCollector(
        private val showProgress: Boolean,
    ) : FlowCollector<Result<*>> {

        override suspend fun emit(value: Result<*>) {
            if (value is Result.Success) {
                // The cast is unchecked for the element type: data that is not a List throws
                // ClassCastException, and null data sets the list to null.
                list.value = value.data as List<ListItem>?
            } else if (value is Result.Fail) {
                // Show a placeholder item in the list and report the failure in a popup
                list.value = listOf(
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
            // Tied to showProgress so that a load started without the bar never turns it off.
            if (showProgress) progressBar.setLoading(false)
        }
    }
}

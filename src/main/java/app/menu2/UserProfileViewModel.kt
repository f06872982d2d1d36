/*
 * Exposes the menu item list as LiveData and loads it from BuildMenuItemsList whenever
 * onResourcesUnavailable or onResourcesAvailable is called. Each load collects the menu flow. A
 * success publishes its list directly. A failure publishes a single error message item and sends
 * an error popup event. The progress bar is shown only for loads started through
 * onResourcesUnavailable.
 */
package app.menu2

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.list2.MessageItem
import app.menu.BuildMenuItemsList
import app.menu.MenuColors
import app.menu.MenuStrings
import app.progressbar.ProgressBarDelegateFactory
import app.progressbar.ProgressBarHandler
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class UserProfileViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildMenuItemsList: BuildMenuItemsList
) : BaseViewModel("UserProfile", viewModelHelper) {

    val progressBar: ProgressBarHandler by ProgressBarDelegateFactory.create()
    private val menuItems = MutableLiveData<List<ListItem>>()

    init {
        collectAppResourcesState()
    }

    private fun loadList(showProgress: Boolean) {
        if (showProgress) progressBar.isVisible = true

        // Every call starts another collector in viewModelScope, and earlier collectors keep
        // running until the view model is cleared.
        viewModelScope.launch {
            buildMenuItemsList.menuItems().collect {
                if (it is Result.Success<*>) {
                    // This is an unchecked cast, so a null data value sets the LiveData to null.
                    menuItems.value = it.data as List<ListItem>?
                }
                if (it is Result.Fail) {
                    // The current list is replaced by this one message item instead of being kept
                    // alongside it.
                    menuItems.value = listOf(
                        MessageItem(
                            color = ContextCompat.getColor(getContext(), MenuColors.messageColor),
                            message = getContext().getString(MenuStrings.errorMessage)
                        )
                    )

                    getEventFlow().emit(PopupEvent(
                        MessagePopup.error(it.describe(getContext()))
                    ))
                }

                // The bar is hidden after the first emission of either kind, and again after each
                // later one.
                if (showProgress) {
                    progressBar.isVisible = false
                }
            }
        }
    }

    override suspend fun onResourcesUnavailable() {
        loadList(showProgress = true)
    }

    override suspend fun onResourcesAvailable() {
        loadList(showProgress = false)
    }

    fun getMenuItems(): LiveData<List<ListItem>> = menuItems
}

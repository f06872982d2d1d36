/*
 * Exposes the main page of the user profile editor as a list of items. The init block collects the
 * flow from BuildEditUserProfileMainPageUseCase inside viewModelScope. MainPageCollector hands
 * each emitted list to handleMainPage, which posts it into mainPageState. Screens read that state
 * through getMainPage, alongside the user detail LiveData.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.postValueIfChanged
import app.list2.ListItem
import app.user.UserDetail
import app.userprofile.usecase.BuildEditUserProfileMainPageUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    buildEditUserProfileMainPage: BuildEditUserProfileMainPageUseCase,
    userDetail: Flow<UserDetail>
) : BaseViewModel("EditUserProfile", viewModelHelper) {

    val userDetailState: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    /**
     * Mutable only inside this class; getMainPage exposes it typed as read-only LiveData.
     */
    private val mainPageState = MutableLiveData<List<ListItem>>()

    init {
        viewModelScope.launch {
            buildEditUserProfileMainPage
                .buildItems()
                .collect(MainPageCollector())
        }
    }

    fun getMainPage(): LiveData<List<ListItem>> {
        return mainPageState
    }

    /**
     * Each list from the flow goes through postValueIfChanged, and the collection lasts until
     * viewModelScope is cancelled.
     */
    private suspend fun handleMainPage(list: List<ListItem>) {
        mainPageState.postValueIfChanged(list)
    }

    private inner class MainPageCollector : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) {
            handleMainPage(value)
        }
    }
}

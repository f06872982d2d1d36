/*
 * Supplies the other operations section of the user profile: a fixed two-entry menu and a logout
 * handler. Each entry pairs a UserProfileOtherOperation with a color, a label read from the
 * context and an icon. The list is built once, when the ViewModel is created.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.list2.ListItem
import app.menu3.LogoutResultProvider
import app.menu3.LogoutUseCase
import app.menu3.createLogoutDelegate
import app.resources.ColorResources
import app.resources.IconResources
import app.resources.StringResources
import app.user.UserDetail
import app.items.OtherOperationItem
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.userprofile.model.UserProfileOtherOperation
import kotlinx.coroutines.flow.Flow
import userdetail.asDefinedUserLiveData

@HiltViewModel
class OtherOperationsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    userDetail: Flow<UserDetail>,
    logout: LogoutUseCase
) : BaseViewModel("OtherOperationsUserProfile", viewModelHelper) {

    val userDetailState: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    /**
     * The order is logout first, then account deletion. Labels are resolved at construction, so
     * they keep the language that was active at that moment.
     */
    val menuItems: List<ListItem> = listOf(
        OtherOperationItem(
            UserProfileOtherOperation.LOGOUT,
            ColorResources.logout,
            getContext().getString(StringResources.logout),
            IconResources.logout
        ),
        OtherOperationItem(
            UserProfileOtherOperation.DELETE_ACCOUNT,
            ColorResources.deleteAccount,
            getContext().getString(StringResources.deleteAccount),
            IconResources.deleteAccount
        )
    )

    /**
     * Logout behavior comes from the delegate built around the injected LogoutUseCase.
     */
    val logoutHandler: LogoutResultProvider by createLogoutDelegate(logout)
}

package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.menu3.LoadUserUseCase
import app.menu3.LogoutResultProvider
import app.menu3.LogoutUseCase
import app.menu3.createLogoutDelegate
import app.user.UserDetail
import app.userprofile.model.UserProfile
import app.userprofile.usecase.BuildUserProfileUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

/**
 * The user profile page: the profile built from the user detail (the binding reads it as data),
 * the logout, and a reload of the user from the server, whose answer reaches the page through the
 * user detail.
 */
@HiltViewModel
class ProfileState @Inject constructor(
    viewModelHelper: ViewModelHelper,
    buildUserProfile: BuildUserProfileUseCase,
    private val userDetail: Flow<UserDetail>,
    private val loadUser: LoadUserUseCase,
    logout: LogoutUseCase
) : BaseViewModel("UserProfile", viewModelHelper) {

    private val profile: LiveData<UserProfile> = buildUserProfile.buildUserProfile().asLiveData()

    private val userDetailState: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    private val logoutHandler: LogoutResultProvider by createLogoutDelegate(logout)

    fun getData(): LiveData<UserProfile> = profile

    fun userProfile(): LiveData<UserProfile> = profile

    fun userDetail(): LiveData<UserDetail> = userDetailState

    /** Each read of its result starts one logout. */
    fun logoutEvent(): LogoutResultProvider = logoutHandler

    /** False until the first profile has arrived. */
    fun isNotificationVisible(): Boolean = profile.value?.hasNotification == true

    /** Reloads the user with the stored token; with no token there is nothing to reload. */
    fun refresh() {
        viewModelScope.launch {
            val token = userDetail.first().token
            if (token.isNotEmpty()) {
                loadUser.loadUser(token)
            }
        }
    }
}

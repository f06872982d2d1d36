/*
 * Starts a login request and exposes its outcome through a fresh LiveData for each call, turning
 * the progress bar on first. loginJob keeps a second login from starting while one is in flight,
 * and the caller receives null instead. The logged user is exposed separately as LiveData built
 * from the user detail flow.
 */
package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.LoginRequest
import app.onboarding.LoginUseCase
import app.result.Result
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.ui.delegate.createProgressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import userdetail.asLoggedUserLiveData

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val login: LoginUseCase,
    userDetail: Flow<UserDetail>
) : BaseViewModel("Login", viewModelHelper) {

    private var loginJob: Job? = null

    val progressBar by createProgressBarDelegate()
    private val userDetailLiveData = userDetail.asLoggedUserLiveData()

    fun getUserDetailLiveData() = userDetailLiveData

    fun doLogin(request: LoginRequest): LiveData<Result<*>>? {
        // Returns null while a previous login is still running
        return if (loginJob?.isActive != true) {
            progressBar.setLoading(true)
            MutableLiveData<Result<*>>().apply {
                // The launched job is kept so the next doLogin call can see whether this request
                // is still active.
                loginJob = viewModelScope.launch {
                    val result = login.login(request)
                    // If the view model was cleared during the request, this stops before anything
                    // is posted.
                    ensureActive()
                    // The result is posted only on the LiveData returned by this call.
                    value = result
                }
            }
        } else {
            null
        }
    }
}

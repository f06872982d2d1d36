/*
 * Exposes dashboard data to the screen as LiveData built from use-case flows. The model flow fills
 * modelLiveData and turns failures into fatal-error events, the next-match flow fills
 * notificationCountValue, and the user flow backs userLiveData. Changes in app resource state go
 * through handleAppResourcesState, which either does a full load with a progress bar or a quiet
 * reload after a return from background. Count, profile and flag updates each launch their own
 * coroutine in viewModelScope.
 */
package dashboard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.setValueIfChanged
import app.menu3.AppResourcesState
import app.menu3.LoadUserUseCase
import app.menu3.UpdateNotificationCountUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.FatalErrorEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dashboard.DashboardMatch
import dashboard.DashboardModel
import dashboard.DashboardUser
import dashboard.usecase.DashboardModelFlow
import dashboard.usecase.DashboardUserFlow
import dashboard.usecase.NextMatchUseCase
import dashboard.usecase.OnboardingFlagStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject
import ui.delegate.IProgressBarHandler
import ui.delegate.progressBarHandler

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildDashboardModel: DashboardModelFlow,
    private val buildDashboardUser: DashboardUserFlow,
    private val updateNotificationCount: UpdateNotificationCountUseCase,
    private val buildNextMatch: NextMatchUseCase,
    private val updateUser: LoadUserUseCase,
    private val handlePermissionsRationaleDialog: OnboardingFlagStore
) : BaseViewModel("Dashboard", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBarHandler()

    private val _modelLiveData = MutableLiveData<DashboardModel>()
    val modelLiveData: LiveData<DashboardModel>
        get() = _modelLiveData

    val userLiveData: LiveData<DashboardUser> =
        buildDashboardUser.observeUserDetail().asLiveData()

    private val notificationCountLiveData = MutableLiveData<DashboardMatch>()
    val notificationCountValue: LiveData<DashboardMatch> =
        notificationCountLiveData

    val permissionRationaleFlow: Flow<Boolean> =
        handlePermissionsRationaleDialog.permissionsDone

    /**
     * Keeps the last count update so calls made while it is still running are dropped instead of
     * queued.
     */
    private var notificationJob: Job? = null
    /**
     * Set by the first ready state that is not from background; after that, such states no longer
     * trigger a full load.
     */
    private var rationaleShown = false

    init {
        collectAppResourcesState()
    }

    fun reload() {
        loadDashboard(true)
    }

    fun refresh() {
        // Unlike reload, refresh also updates the notification count and, if the user is ready,
        // the profile.
        loadDashboard(true)
        updateNotificationCount()
        updateUserProfile()
    }

    fun setPermissionDialogRationaleAsShown() {
        // The reset runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            handlePermissionsRationaleDialog.resetPermissionsFlag()
        }
    }

    fun updateNotificationCount() {
        // A new job is not started while the current job is active.
        if (notificationJob?.isActive == true) return
        notificationJob = viewModelScope.launch {
            updateNotificationCount.invoke()
        }
    }

    /**
     * Returns false until the user flow has delivered a value; asLiveData only collects while
     * userLiveData has active observers.
     */
    fun isUserReady(): Boolean {
        val current = userLiveData.value
        return current?.isValidPlayer ?: false
    }

    /**
     * Each call starts two collectors in viewModelScope, one for the dashboard model and one for
     * the next match.
     */
    private fun loadDashboard(raiseLoading: Boolean) {
        if (raiseLoading) {
            progressBar.showProgress(true)
        }
        viewModelScope.launch {
            buildDashboardModel.observeModel().collect { value ->
                when (value) {
                    is Result.Success -> {
                        // A Success must carry non-null data here; a null payload throws inside
                        // the collector.
                        _modelLiveData.setValueIfChanged(value.data!!)
                    }
                    is Result.Fail -> {
                        // A Fail is turned into a Fatal with the same errorType, so the screen
                        // gets one FatalErrorEvent type for both failure kinds.
                        getEventFlow().emit(FatalErrorEvent(Result.Fatal(value.errorType)))
                    }
                    is Result.Fatal -> {
                        getEventFlow().emit(FatalErrorEvent(value))
                    }
                    // Any other result leaves the dashboard as it is
                    else -> {}
                }
                // The bar is hidden after each emission, whatever the result, so a failed first
                // load does not leave it showing.
                if (raiseLoading) {
                    progressBar.showProgress(false)
                }
            }
        }
        viewModelScope.launch {
            buildNextMatch.observeNextMatch().collect { value ->
                notificationCountLiveData.setValue(value)
            }
        }
    }

    private fun updateUserProfile() {
        if (!isUserReady()) return
        // With no token the profile update is skipped silently.
        val token = userLiveData.value?.userToken ?: return
        viewModelScope.launch {
            updateUser.loadUser(token)
        }
    }

    override suspend fun onResourcesUnavailable() {
        loadDashboard(true)
    }

    override suspend fun onResourcesAvailable() {
        // The quiet reload without a progress bar only runs while the model has active observers.
        if (modelLiveData.hasActiveObservers()) {
            loadDashboard(false)
        }
    }

    /**
     * This logic determines how we want to react when resources are updated due to a resume after background.
     * If the state is marked as "consuming" from background, we have to consider we are in resume state
     */
    override suspend fun handleAppResourcesState(state: AppResourcesState) {
        if (state.isReady()) {
            // Coming back from background reloads quietly only when the model has active
            // observers; otherwise the first ready state does one full load with the progress bar.
            if (state.consumeComingFromBackground()) {
                if (modelLiveData.hasActiveObservers()) {
                    onResourcesAvailable()
                }
            } else {
                if (!rationaleShown) {
                    rationaleShown = true
                    onResourcesUnavailable()
                }
            }
        }
    }
}

/*
 * Provides a paged notification list and mark-as-read actions, each keyed on the token of the
 * first emitted user detail whose hasNamedTeam is true. loadList runs at construction and again on
 * both resource callbacks, and each run replaces the list LiveData's content from a newly built
 * paging flow. readAll and readNotification each return a new LiveData that stays empty until the
 * lookup and use case finish, so callers must observe the returned instance.
 */
package app.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.list2.ListItem
import app.notification.usecase.BuildNotificationListUseCase
import app.notification.usecase.ReadAllNotificationsUseCase
import app.notification.usecase.ReadNotificationUseCase
import app.result.Result
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.mutexMaker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val buildNotificationListUseCase: BuildNotificationListUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val readAllNotificationsUseCase: ReadAllNotificationsUseCase,
    private val userDetail: Flow<UserDetail>,
    viewModelHelper: ViewModelHelper
) : BaseViewModel("UserProfile", viewModelHelper) {

    private val mutex = mutexMaker()
    val progressBar: IProgressBarHandler by mutex

    val userDetailFlow: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    private var notificationListLiveData = MutableLiveData<PagingData<ListItem>>()

    /**
     * Holds the running list collection so that the next loadList can cancel it; otherwise two
     * collectors could write to notificationListLiveData in turn.
     */
    private var loadListJob: Job? = null

    val notificationList: LiveData<PagingData<ListItem>>
        get() = notificationListLiveData

    init {
        loadList()
    }

    fun readAll(): LiveData<Result<*>> {
        val result = MutableLiveData<Result<*>>()
        viewModelScope.launch {
            // first suspends until a user detail with hasNamedTeam arrives; if none arrives, the
            // returned LiveData never gets a value.
            val userDetail = userDetail.first { it.hasNamedTeam }
            result.value = readAllNotificationsUseCase.invoke(userDetail.token)
        }
        return result
    }

    fun readNotification(
        notificationId: String,
        notificationType: Int,
        skipRead: Boolean
    ): LiveData<Result<*>> {
        val result = MutableLiveData<Result<*>>()
        viewModelScope.launch {
            val userDetail = userDetail.first { it.hasNamedTeam }
            // When skipRead is true, this still waits for the user detail, then posts
            // Result.Cancel without calling the use case.
            result.value = if (skipRead) {
                Result.Cancel
            } else {
                readNotificationUseCase.invoke(userDetail.token, notificationId, notificationType)
            }
        }
        return result
    }

    override suspend fun onResourcesUnavailable() {
        loadList()
    }

    override suspend fun onResourcesAvailable() {
        loadList()
    }

    fun loadList() {
        loadListJob?.cancel()
        loadListJob = viewModelScope.launch {
            val userDetail = userDetail.first { it.hasNamedTeam }
            buildNotificationListUseCase.invoke(userDetail.token)
                    .cachedIn(viewModelScope)
                    .collect {
                        notificationListLiveData.value = it
                    }
        }
    }
}

/*
 * Drives the detail screen for one GarviVik whose id is read from the SavedStateHandle. When the
 * base class calls onResourcesUnavailable, it collects the user flow and, for a user with a named
 * team who has that id in their list, builds the detail. The result goes into saved-state admin
 * flag and a posted player list; failures become a popup plus a value on resultFlow. Delete,
 * abandon and block/unblock each return a fresh LiveData per call. Each action is guarded by its
 * own Job and wraps its request in progress-bar calls.
 */
package app.sytara.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanrirel.domain.baseui.event.PopupEvent
import app.extensions.postValueIfChanged
import app.list2.ListItem
import app.logging2.AppLog
import app.sytara.BuildGarviVikDetailUseCase
import app.sytara.FetchGarviVikUseCase
import app.sytara.GarviVikTeamUseCase
import app.sytara.PlayerGarviVikUseCase
import app.sytara.RemoveGarviVikPlayerUseCase
import app.progress.ProgressBarDelegateFactory
import app.result.Result
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import dagger.hilt.android.lifecycle.HiltViewModel
import garvivik.GarviVikDetailModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class GarviVikDetailViewModel @Inject internal constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val buildGarviVikDetail: BuildGarviVikDetailUseCase,
    private val abandonGarviVik: PlayerGarviVikUseCase,
    private val blockPlayer: RemoveGarviVikPlayerUseCase,
    private val unblockPlayer: GarviVikTeamUseCase,
    private val deleteGarviVik: FetchGarviVikUseCase,
) : BaseViewModel(name = "GarviVikDetail", viewModelHelper = viewModelHelper) {

    /**
     * Keys into the SavedStateHandle; writing state[isAdminKey] is what updates isAdminLiveData
     * and so isAdminFlow.
     */
    private val garviVikIdKey = "garviVikId"
    private val isAdminKey = "isAdmin"

    val progressBar by ProgressBarDelegateFactory.create()
    /**
     * Backed by saved state, so the admin flag is kept with the handle rather than only in memory.
     */
    private val isAdminLiveData = state.getLiveData<Boolean>(isAdminKey)
    private val playersLiveData = MutableLiveData<List<ListItem>>()
    private val resultLiveData = MutableLiveData<Result<Any>>()
    /**
     * Separate jobs let different actions overlap while a repeat of the same action is rejected.
     */
    private var deleteJob: Job? = null
    private var abandonJob: Job? = null
    private var blockJob: Job? = null

    val resultFlow: LiveData<Result<Any>> = resultLiveData
    val playersFlow: LiveData<List<ListItem>> = playersLiveData
    val isAdminFlow: MutableLiveData<Boolean> = isAdminLiveData

    init {
        collectAppResourcesState()
    }

    /**
     * The build flow is collected inside the user collector, so the next user emission is handled
     * only after that build flow completes.
     */
    private fun buildGarviVikDetail() {
        viewModelScope.launch {
            userDetail.collect {
                // No progress is shown and nothing is built for a user without a named team.
                if (!it.hasNamedTeam) return@collect
                val garviVikId = loadGarviVikId()
                // The detail is only built for a mini league the user belongs to
                val index = it.listOfSytaRa.indexOfFirst { garviVik ->
                    garviVik.garviVikId == garviVikId
                }
                // indexOfFirst gives -1 when no entry matches, e.g. when the key is missing and
                // the id falls back to 0.
                if (index < 0) {
                    AppLog.info(getTag(), "GarviVik with id $garviVikId doesn't belong to the current user")
                    return@collect
                }
                progressBar.showProgress(true)
                buildGarviVikDetail.buildDetail(it.playerId, userToken = it.token, garviVikId).collect { result ->
                    progressBar.showProgress(false)
                    when (result) {
                        is Result.Success -> {
                            // Success data is cast to GarviVikDetailModel before use.
                            val detail = result.data as GarviVikDetailModel
                            state[isAdminKey] = detail.isCurrentUserAdmin
                            playersLiveData.postValueIfChanged(detail.listOfRecyclableView)
                        }
                        is Result.Fail -> {
                            // A failure is reported twice: as a popup event and as the value of
                            // resultFlow.
                            getEventFlow().emit(PopupEvent(popup = MessagePopup.error(result.describe(getContext()))))
                            resultLiveData.value = result
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun loadGarviVikId(): Long {
        // Returns 0 when no id was stored under the key.
        return state.get<Long>(garviVikIdKey) ?: 0
    }

    /**
     * Returns null while an earlier delete is still active; otherwise each call gets its own
     * LiveData that receives one result.
     */
    fun deleteGarviVik(): LiveData<Result<Any>>? {
        if (deleteJob?.isActive == true) {
            return null
        }
        val mutableLiveData = MutableLiveData<Result<Any>>()
        deleteJob = viewModelScope.launch {
            val user = userDetail.first()
            // token is sent as the credential; an empty one fails at once without a request.
            if (user.token.isEmpty()) {
                mutableLiveData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            progressBar.showProgress(true)
            val result = deleteGarviVik.fetchGarviVik(user.token, loadGarviVikId())
            // If the coroutine was cancelled during the request, this throws, so no result is
            // published.
            ensureActive()
            mutableLiveData.value = result
            // The empty-token path returns before the progress bar is shown, so it never needs
            // hiding there.
            progressBar.showProgress(false)
        }
        return mutableLiveData
    }

    /**
     * Same guard and token handling as deleteGarviVik, but sends the current user's playerId along
     * with the id.
     */
    fun doAbandonGarviVikId(): LiveData<Result<Any?>>? {
        if (abandonJob?.isActive == true) {
            return null
        }
        val mutableLiveData = MutableLiveData<Result<Any?>>()
        abandonJob = viewModelScope.launch {
            val user = userDetail.first()
            if (user.token.isEmpty()) {
                mutableLiveData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            progressBar.showProgress(true)
            val result = abandonGarviVik.addPlayer(user.token, user.playerId, loadGarviVikId())
            ensureActive()
            mutableLiveData.value = result
            progressBar.showProgress(false)
        }
        return mutableLiveData
    }

    fun doBlockOrUnblok(block: Boolean, playerId: Long, position: Int): LiveData<Result<Any?>>? {
        if (blockJob?.isActive == true) {
            return null
        }
        val mutableLiveData = MutableLiveData<Result<Any?>>()
        blockJob = viewModelScope.launch {
            val user = userDetail.first()
            if (user.token.isEmpty()) {
                mutableLiveData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            progressBar.showProgress(true)
            val garviVikId = loadGarviVikId()
            // block == false unblocks through updateTeam; block == true goes through removePlayer.
            val result = if (block.not()) {
                unblockPlayer.updateTeam(user.token, playerId, garviVikId)
            } else {
                blockPlayer.removePlayer(user.token, playerId, garviVikId)
            }
            ensureActive()
            // On success the caller gets back its own row position, e.g. position 3 yields
            // Success(3), so it can update that row; a failure is passed through unchanged.
            mutableLiveData.value = if (result.isSuccess()) Result.Success(position) else result
            progressBar.showProgress(false)
        }
        return mutableLiveData
    }

    /**
     * The shown code starts detail loading only here, and each call launches another user-flow
     * collector.
     */
    override suspend fun onResourcesUnavailable() {
        buildGarviVikDetail()
    }
}

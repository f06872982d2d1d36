/*
 * Backs a screen with LiveData for a header model, a list of items and the user's detail, all fed
 * by injected use cases and the userDetail flow. When onResourcesUnavailable runs, it starts
 * observing the header. It then either runs the join found in saved state or refreshes the user's
 * data, and it collects the built list into sytaRaList. The UI calls doAdd, which returns a fresh
 * LiveData for each request, while addJob stops a second add from starting during an active one.
 * Several of these coroutines switch the same progressBar handler on or off around their work.
 */
package app.sytara.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.extensions.postValueIfChanged
import app.list2.ListItem
import app.menu3.HeaderUseCase
import app.menu3.LoadUserUseCase
import app.menu3.GarviVikUseCase
import app.sytara.AddGarviVikUseCase
import app.sytara.BuildSytaRaListUseCase
import app.sytara.DeleteGarviVikUseCase
import com.lanrirel.domain.baseui.event.PopupEvent
import app.result.Result
import com.lanrirel.sytara.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.toolbar.HeaderUiModel
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.ProgressBarDelegate
import com.lanrirel.ui.delegate.ProgressBarDelegateFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import garvivik.AddGarviVikRequest
import garvivik.JoinGarviVikModel

@HiltViewModel
class SytaRaViewModel @Inject internal constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val loadGarviVik: GarviVikUseCase,
    private val updateUser: LoadUserUseCase,
    private val addGarviVik: AddGarviVikUseCase,
    private val buildSytaRaList: BuildSytaRaListUseCase,
    private val joinGarvivik: DeleteGarviVikUseCase,
    private val getHeaderUseCase: HeaderUseCase
) : BaseViewModel("GarviVik", viewModelHelper) {
    /**
     * Holds the most recent add coroutine, and doAdd checks its isActive to reject overlapping
     * requests.
     */
    private var addJob: Job? = null

    private val progressBarDelegate: ProgressBarDelegate = ProgressBarDelegateFactory.create(true)

    val progressBar: IProgressBarHandler by progressBarDelegate

    private val sytaRa = MutableLiveData<HeaderUiModel>()
    /**
     * Maps each emitted UserDetail to its hasNamedTeam flag, converting the flow separately from
     * userDetailLive.
     */
    private val userDetailFlag = userDetail.asLiveData().map { it.hasNamedTeam }
    private val userDetailLive = userDetail.asLiveData()
    private val sytaRaList = MutableLiveData<List<ListItem>>()

    val liveData: LiveData<HeaderUiModel>
        get() = sytaRa

    val liveDataList: LiveData<List<ListItem>>
        get() = sytaRaList

    val userDetailLiveData: LiveData<UserDetail>
        get() = userDetailLive

    val userDetailFlagLive: LiveData<Boolean>
        get() = userDetailFlag

    init {
        collectAppResourcesState()
    }

    /**
     * Creates a mini league with the given name; returns null while a previous add is still running.
     */
    fun doAdd(garviVikName: String): LiveData<Result<*>>? {
        // Returning null tells the caller its request was dropped. A completed or cancelled job is
        // no longer active, so the next call goes ahead.
        if (addJob?.isActive == true) return null
        val request = AddGarviVikRequest(garviVikName)
        val resultLiveData = MutableLiveData<Result<*>>()
        addJob = viewModelScope.launch {
            // Skips placeholder users and waits for the first real one, so the request is sent
            // with that user's token.
            val user = userDetail.first { it.isPlaceholderId.not() }
            // An empty token ends the job with a Fail result before loading is switched on, so no
            // loading state is left set.
            if (user.token.isEmpty()) {
                resultLiveData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            progressBar.setLoading(true)
            val result = addGarviVik.createGarviVik(user.token, request)
            // Throws if the scope was cancelled during the call, so a cleared ViewModel neither
            // posts the result nor touches the progress bar.
            ensureActive()
            resultLiveData.value = result
            progressBar.setLoading(false)
        }

        // Returned at once while still empty; the caller observes it and receives at most one
        // value, either the validation failure or the add result.
        return resultLiveData
    }

    private fun doJoin(joinModel: JoinGarviVikModel) {
        viewModelScope.launch {
            // Suspends until a user who is both logged in and has a talent arrives, so the join may
            // wait indefinitely if that never happens.
            val user = userDetail.filter {
                it.hasNamedTeam && it.hasTalent
            }.first()
            progressBar.setLoading(true)
            // Sends the filtered user's token together with the garviVikId taken from the model
            // that was read out of saved state.
            val localEvent = joinGarvivik.deleteGarviVik(user.token, joinModel.garviVikId)
            ensureActive()
            progressBar.setLoading(false)

            // Only success and failure results show a popup
            when (localEvent) {
                is Result.Success -> {
                    getEventFlow().emit(PopupEvent(MessagePopup.success(getContext().getString(R.string.mini_leagues_join_success))))
                }
                is Result.Fail -> {
                    getEventFlow().emit(PopupEvent(MessagePopup.error(localEvent.describe(getContext()))))
                }
                else -> {}
            }
        }
    }

    private fun doUpdate() {
        viewModelScope.launch {
            // Uses the same gate as doJoin, then loads the user before the list with that single
            // token; this path never switches loading on.
            val user = userDetail.filter { it.hasNamedTeam && it.hasTalent }.first()
            updateUser.loadUser(user.token)
            loadGarviVik.loadGarviVik(user.token)
        }
    }

    private fun loadHeader() {
        viewModelScope.launch {
            // Keeps collecting for the life of viewModelScope, replacing the header model on every
            // emission.
            getHeaderUseCase.observeHeader(HeaderItemIdEnum.MINI_LEAGUES_LIST).collect {
                sytaRa.value = it
            }
        }
    }

    /**
     * Loads the header, joins a mini league if one was passed in the state (else refreshes
     * the user's data) and observes the mini leagues list.
     */
    override suspend fun onResourcesUnavailable() {
        loadHeader()
        // A null model means the saved state held no join data, which selects the refresh path
        // instead.
        val join = JoinGarviVikModel.fromSavedState(state)
        if (join == null) {
            doUpdate()
        } else {
            doJoin(join)
        }
        viewModelScope.launch {
            // Posts each built list only if it differs from the current one, and every emission
            // clears loading, including loading switched on by a pending join or add.
            buildSytaRaList.buildList().collect { value ->
                sytaRaList.postValueIfChanged(value)
                progressBar.setLoading(false)
            }
        }
    }
}

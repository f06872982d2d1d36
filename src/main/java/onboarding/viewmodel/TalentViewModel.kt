/*
 * Drives an onboarding screen where the user picks one talent and submits it. The chosen talent
 * lives in the SavedStateHandle under one key: selectTalent writes it, selectedTalentFlag and
 * selectedTalentId read it, and doSetTalent sends it with the current user's token and playerId.
 * Whenever onResourcesUnavailable runs, it builds the talent list and re-saves any item already
 * marked as checked. The header and the talent list are pushed into LiveData from coroutines in
 * viewModelScope, and a shared progress bar is shown while this work runs.
 */
package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lanrirel.domain.baseui.event.PopupEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.menu3.HeaderUseCase
import app.onboarding.SetTalentUseCase
import app.onboarding.BuildDashboardModelUseCase
import app.onboarding.view.ChooseTalentRecyclableView
import app.list2.ListItem
import app.result.Result
import app.toolbar.HeaderUiModel
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.onboarding.viewmodel.SelectedTalent
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.ProgressBarDelegateFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class TalentViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildTalentsList: BuildDashboardModelUseCase,
    private val setTalent: SetTalentUseCase,
    private val userDetail: Flow<UserDetail>,
    private val getHeaderUseCase: HeaderUseCase
) : BaseViewModel("Talent", viewModelHelper) {

    val progressBar: IProgressBarHandler by ProgressBarDelegateFactory.create()

    private val mutableHeader = MutableLiveData<HeaderUiModel>()

    private val userDetailLiveData = userDetail.asLiveData()

    private var setTalentJob: Job? = null

    val selectedTalentFlag: LiveData<Boolean>

    private val selectedTalentKey = "selectedTalent"

    /**
     * A null selection or an id of zero or below counts as no talent, so talentId 7 gives true and
     * talentId 0 gives false.
     */
    private fun hasTalent(selectedTalent: SelectedTalent?) = (selectedTalent?.talentId
        ?: 0L) > 0L

    val talentsList = MutableLiveData<List<ListItem>>()

    private val selectedTalentId: Long
        get() = selectedTalent.talentId

    init {
        // The map runs again each time selectTalent stores a new value, so observers get a fresh
        // true or false after every pick.
        selectedTalentFlag = savedState.getLiveData<SelectedTalent?>(selectedTalentKey)
            .map(this@TalentViewModel::hasTalent)
        collectAppResourcesState()
        loadHeader()
    }

    val selectedTalent: SelectedTalent
        get() = savedState.get<SelectedTalent>(selectedTalentKey) ?: SelectedTalent()

    val header: LiveData<HeaderUiModel>
        get() = mutableHeader

    val talents: LiveData<List<ListItem>>
        get() = talentsList

    private fun loadHeader() {
        viewModelScope.launch {
            getHeaderUseCase.observeHeader(
                HeaderItemIdEnum.SELECT_TALENT
            ).collect {
                // Assigning value directly works because viewModelScope dispatches on the main
                // thread.
                mutableHeader.value = it
            }
        }
    }

    val userDetailLive: LiveData<UserDetail>
        get() = userDetailLiveData

    /**
     * Returns null while an earlier submission is still running, so callers must treat null as an
     * ignored tap rather than a result.
     */
    fun doSetTalent(): LiveData<Result<Any?>>? {
        if (setTalentJob?.isActive == true)
            return null

        val updateTeamResult = MutableLiveData<Result<Any?>>()

        progressBar.setVisible(true)

        setTalentJob = viewModelScope.launch {
            val userDetail = this@TalentViewModel.userDetail.first()

            // The selection is read when the coroutine starts, so a pick made during the network
            // call is not sent.
            val selectedTalent: Long = selectedTalentId

            when {
                userDetail.token.isEmpty() -> {
                    updateTeamResult.value = Result.Fail(message = "Invalid token")
                    progressBar.setVisible(false)
                    return@launch
                }

                // Only an exact zero is rejected here; the use case receives any other id.
                selectedTalent == 0L -> {
                    updateTeamResult.value = Result.Fail(message = "Invalid talentId")
                    progressBar.setVisible(false)
                    return@launch
                }
            }

            val result = setTalent.setTalent(
                userDetail.token,
                userDetail.playerId,
                selectedTalent
            )

            // If the scope was cancelled during the call, this throws and the result is never
            // posted.
            ensureActive()

            updateTeamResult.value = result
            // On success the progress bar stays visible.
            if (!result.isSuccess()) progressBar.setVisible(false)
        }

        return updateTeamResult
    }

    fun selectTalent(talentId: Long, adapterPosition: Int) {
        savedState.set(selectedTalentKey, SelectedTalent(talentId, adapterPosition))
    }

    /**
     * Each emission from the dashboard flow hides the progress bar, including results that are
     * neither Success nor Fail.
     */
    override suspend fun onResourcesUnavailable() {
        progressBar.setVisible(true)

        viewModelScope.launch {
            buildTalentsList.buildDashboard(selectedTalentId).collect { value ->
                ensureActive()

                when (value) {
                    is Result.Success -> {
                        val items = value.data as List<ListItem>?

                        // Get information about selected adapterPosition if any...
                        val selectedPos = items?.indexOfFirst {
                            it is ChooseTalentRecyclableView && it.isChecked
                        } ?: -1
                        // items is non-null whenever selectedPos is 0 or more, because a null list
                        // falls back to -1.
                        if (selectedPos >= 0 && selectedPos < items!!.size) {
                            val talentItem = items[selectedPos] as ChooseTalentRecyclableView
                            selectTalent(
                                talentId = talentItem.talentId,
                                adapterPosition = selectedPos
                            )
                        }

                        // A null list is posted as it is.
                        talentsList.value = items
                    }

                    is Result.Fail -> getEventFlow().emitEvent(PopupEvent(MessagePopup.error(value.describe(getContext()))))

                    else -> {}
                }

                progressBar.setVisible(false)
            }
        }
    }
}

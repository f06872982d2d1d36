/*
 * Turns the user's detail flow into a ranking row and a zero-based page index, and builds a paged
 * ranking list for the league held in the saved state. The list is built once, in the init block,
 * from the league id and a refresh counter. The counter reaches the list builder only through a
 * filter that drops values of zero or less. Each paged snapshot is stored in a LiveData that the
 * UI reads. The UI pushes its loading, refreshing and refresh-trigger flags back through setters.
 */
package app.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.extensions.combineLatest
import app.extensions.postValueIfChanged
import app.list2.ListItem
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.ranking.model.GarviVikModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ranking.RankingTeamRecyclableView
import ranking.usecase.BuildRankingListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankingChildViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildRankingList: BuildRankingListUseCase,
    private val userDetail: Flow<UserDetail>
) : BaseViewModel("RankingChild", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBar()
    /**
     * Starts at 0, which the filter below drops, so the list builder sees a counter value only
     * after the first bumpRefreshCounter call (1).
     */
    private val refreshCounter = MutableStateFlow(0)

    /**
     * The cast fails with an exception if the "garvivik" entry is absent or null, so this
     * ViewModel must be created with that argument present.
     */
    private val garviVik = savedState.get<GarviVikModel>("garvivik") as GarviVikModel

    private val loading = MutableLiveData(false)
    private val refreshing = MutableLiveData(false)

    /**
     * Maps to null when the user has no named team, and this null feeds the page index below.
     */
    private val rankingState = userDetail.asLiveData().map { u ->
        u.toRankingItem()
    }

    private val rankingListState = MutableLiveData<PagingData<ListItem>>()
    private val refreshTrigger = MutableLiveData<Boolean>()

    /**
     * The refresh trigger's value is ignored, so it only makes the index be computed again. A
     * position of 5 gives index 4, and a null ranking row or position gives 0.
     */
    private val pageIndex = MediatorLiveData<Int>().combineLatest(
        rankingState,
        refreshTrigger
    ) { mediator, state, _ ->
        mediator.value = (state?.position ?: 1) - 1
    }

    init {
        viewModelScope.launch {
            val filteredFlow = ChildFilterFlow(refreshCounter)
            // cachedIn keeps the loaded pages in viewModelScope, so new collectors of the list get
            // them again without a new load.
            buildRankingList.buildRankingList(garviVik.leagueId, filteredFlow)
                .cachedIn(viewModelScope)
                .collect(ChildListCollector())
        }
    }

    private inner class ChildListCollector : FlowCollector<PagingData<ListItem>> {
        override suspend fun emit(value: PagingData<ListItem>) {
            // Assigns value directly rather than posting it, which relies on viewModelScope
            // running on the main dispatcher.
            rankingListState.value = value
        }
    }

    private fun UserDetail.toRankingItem(): RankingTeamRecyclableView? =
        if (hasNamedTeam) {
            // Both position and positionRelative take the user's absolute position, and the row is
            // always flagged as the current team.
            RankingTeamRecyclableView(
                playerId = playerId,
                talentId = talentId,
                alias = displayName,
                points = points,
                starterPoints = starterPoints,
                position = position,
                avatar = avatarImageName,
                isCurrentTeam = true,
                positionRelative = position
            )
        } else {
            null
        }

    fun getUserDetail(): LiveData<UserDetail> = userDetail.asLiveData()
    fun getRankingList(): LiveData<PagingData<ListItem>> = rankingListState
    fun getPageIndex(): MediatorLiveData<Int> = pageIndex

    fun getRefreshing(): LiveData<Boolean> = refreshing

    fun getLoading(): LiveData<Boolean> = loading

    fun setRefreshTrigger(value: Boolean) {
        refreshTrigger.postValueIfChanged(value)
    }

    fun setRefreshing(value: Boolean) {
        refreshing.postValueIfChanged(value)
    }

    fun setLoading(value: Boolean) {
        loading.postValueIfChanged(value)
    }

    fun bumpRefreshCounter() {
        refreshCounter.update { it + 1 }
    }

    fun getRankingState(): LiveData<RankingTeamRecyclableView?> = rankingState

    /**
     * Emits nothing for the initial counter of 0 or any negative value. For example, 0 is dropped
     * and 1 is passed downstream.
     */
    private class ChildFilterCollector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (value > 0) downstream.emit(value)
        }
    }

    // Passes on only positive refresh counter values
    private class ChildFilterFlow(private val source: Flow<Int>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(ChildFilterCollector(collector))
        }
    }
}

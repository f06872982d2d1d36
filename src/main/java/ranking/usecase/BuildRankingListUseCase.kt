/*
 * Builds the paged ranking rows of one league, marking the current user's row. User detail and the
 * tick stream are reduced to the user's playerId, and each new value restarts paging through a
 * wrapper flow that maps every page to list items.
 */
package ranking.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.list2.ListItem
import app.model.Ranking
import app.repository.RankingRepository
import app.user.UserDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class BuildRankingListUseCase @Inject constructor(
    private val rankingRepository: RankingRepository,
    private val userDetail: Flow<UserDetail>
) {

    /**
     * Nothing is emitted until both userDetail and tick have emitted once. After that,
     * flatMapLatest cancels the previous paging collection, so each tick fetches fresh paging
     * data.
     */
    fun buildRankingList(leagueId: Long, tick: Flow<Int>): Flow<PagingData<ListItem>> =
        userDetail
            .combine(tick) { user, _ -> user.playerId }
            .flatMapLatest { currentTeamId ->
                RankingPlayerFlow(rankingRepository.pagingData(leagueId), currentTeamId)
            }

    /**
     * currentPlayerId receives the user's playerId. Each page snapshot is mapped with that id.
     */
    private class RankingPlayerFlow(
        private val source: Flow<PagingData<Ranking>>,
        private val currentPlayerId: Long
    ) : Flow<PagingData<ListItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
            source.collect { paged ->
                collector.emit(
                    paged.map { ranking -> ranking.toPlayerModel(currentPlayerId) }
                )
            }
        }
    }
}

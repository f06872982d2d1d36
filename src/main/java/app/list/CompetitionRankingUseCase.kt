/*
 * Turns the repository's ranking stream into list rows: one titled group row per group name,
 * followed by a slim end-page row. Success results are rebuilt, and every other Result passes
 * through unchanged. Mapping happens lazily inside each collection of the returned flow.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.list2.ListItem
import app.model.CompetitionRanking
import app.repository.CompetitionRepository
import app.res.StringResIds
import app.result.Result
import app.ui.score.ScoreCompetitionRankingGroupRecyclableView
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompetitionRankingUseCase @Inject constructor(
    context: Context,
    private val repository: CompetitionRepository,
) {
    /**
     * Resolved once at construction. It is then used as a format pattern with the group name as
     * its argument.
     */
    private val title = context.getString(StringResIds.ranking_group_title)

    fun createFlow(): Flow<Result<List<ListItem>>> {
        val flow = repository.getRanking()
        // The returned flow is cold: the repository flow is collected only when, and each time,
        // this flow is collected.
        return RankingFlow(flow, this)
    }

    private class RankingFlow(
        private val flow: Flow<Result<List<CompetitionRanking>>>,
        private val useCase: CompetitionRankingUseCase,
    ) : Flow<Result<List<ListItem>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<ListItem>>>) {
            flow.collect(RankingMapCollector(collector, useCase))
        }
    }

    private class RankingMapCollector(
        private val collector: FlowCollector<Result<List<ListItem>>>,
        private val useCase: CompetitionRankingUseCase,
    ) : FlowCollector<Result<List<CompetitionRanking>>> {

        override suspend fun emit(result: Result<List<CompetitionRanking>>) {
            // Only Success is mapped. Its data must be non-null or !! throws, and any other Result
            // is forwarded as is under the item type.
            val result2 = (result as? Result.Success)
                ?.let { Result.Success(buildRankingList(it.data!!)) } ?: result
            collector.emit(result2 as Result<List<ListItem>>)
        }

        private fun buildRankingList(ranking: List<CompetitionRanking>): List<ListItem> {
            val result = ArrayList<ListItem>()
            // groupBy keeps groups in order of first appearance. For example, rows A(pos 2), B(pos
            // 1), A(pos 1) produce group A with pos 1 then pos 2, followed by group B.
            ranking
                .groupBy { it.groupName }
                .forEach { (groupName, content) ->
                    val groupTitle = String.format(useCase.title, groupName)
                    val teams = content
                        .sortedWith(RankingComparator())
                        .mapIndexed { index, item -> RankingItemMapper.toRankingItem(item, index) }
                    val rankingView = ScoreCompetitionRankingGroupRecyclableView(groupTitle, teams)
                    result.add(rankingView)
                }
            // The end-page row is appended even when the ranking is empty, in which case it is the
            // only row.
            val endPageModel = EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
            result.add(endPageModel)
            return result
        }
    }

    private class RankingComparator : Comparator<CompetitionRanking> {
        override fun compare(m1: CompetitionRanking, m2: CompetitionRanking): Int {
            // sortedWith is stable, so teams with equal positions keep their incoming order.
            return compareValues(m1.position, m2.position)
        }
    }
}

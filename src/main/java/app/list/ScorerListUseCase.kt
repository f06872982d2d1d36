/*
 * Turns the repository's scorer stream into list rows. Success results become one row per scorer
 * plus a slim end-page row, or a single empty-state row when there are no scorers. Other Result
 * values pass through unchanged.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import androidx.core.content.ContextCompat
import app.common.ui.EmptyStateRecyclableView as EmptyStateItem
import app.list2.ListItem
import app.model.Scorer
import app.repository.CompetitionRepository
import app.res.Drawables
import app.res.StringResIds
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScorerListUseCase @Inject constructor(
    private val context: Context,
    private val repository: CompetitionRepository,
) {
    fun createScorerList(): Flow<Result<List<ListItem>>> {
        val flow = repository.getScorers()
        // The returned flow is cold: each collection collects the repository flow anew.
        return ScorerListFlow(flow, this)
    }

    private class ScorerListFlow(
        private val flow: Flow<Result<List<Scorer>>>,
        private val useCase: ScorerListUseCase,
    ) : Flow<Result<List<ListItem>>> {
        override suspend fun collect(collector: FlowCollector<Result<List<ListItem>>>) {
            flow.collect(ScorerListCollector(collector, useCase))
        }
    }

    private class ScorerListCollector(
        private val collector: FlowCollector<Result<List<ListItem>>>,
        private val useCase: ScorerListUseCase,
    ) : FlowCollector<Result<List<Scorer>>> {
        override suspend fun emit(result: Result<List<Scorer>>) {
            // Success data must be non-null or !! throws; any other Result is forwarded as is.
            val result2 = (result as? Result.Success)
                ?.let { Result.Success(buildScorerList(it.data!!)) } ?: result
            collector.emit(result2 as Result<List<ListItem>>)
        }

        private fun buildScorerList(scorers: List<Scorer>): List<ListItem> {
            val result = ArrayList<ListItem>()
            // The empty case gets no end-page row. In the other case, three scorers give four
            // rows: three summaries in input order, then the end row.
            if (scorers.isEmpty()) {
                val icon = ContextCompat.getDrawable(useCase.context, Drawables.empty_scorers)
                val text = useCase.context.getString(StringResIds.empty_scorers)
                val emptyState = EmptyStateItem(icon, text)
                result.add(emptyState)
            } else {
                scorers.map { it.toSummaryModel() }.forEach { result.add(it) }
                val endPageModel = EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
                result.add(endPageModel)
            }
            return result
        }
    }
}

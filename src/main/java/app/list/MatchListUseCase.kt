/*
 * Builds the match rows for one stage and fixture day from the repository stream. Success results
 * become a header, one row per match, an optional placeholder, and a slim end-page row. Other
 * Result values pass through unchanged. Collection and mapping run on the background dispatcher.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.model.Match
import app.repository.CompetitionRepository
import app.result.Result
import app.ui.score.PageTopBracketRecyclableView
import app.ui.score.PlaceholderRecyclableView
import com.lanrirel.domain.model.StageType
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class MatchListUseCase @Inject constructor(
    private val context: Context,
    private val repository: CompetitionRepository,
) {
    fun createMatchList(stageType: StageType, fixtureDay: Int): Flow<Result<List<ListItem>>> {
        val flow = repository.getMatches(stageType.code, fixtureDay)
        // flowOn moves the repository collection and the mapping onto the background dispatcher,
        // while the final collector keeps the caller's context.
        return MatchListFlow(flow, stageType).flowOn(AppDispatchers.background())
    }

    private class MatchListFlow(
        private val upstream: Flow<Result<List<Match>>>,
        private val stageType: StageType,
    ) : Flow<Result<List<ListItem>>> {
        override suspend fun collect(collectTo: FlowCollector<Result<List<ListItem>>>) {
            upstream.collect(
                MatchListCollector(
                    downstream = collectTo,
                    stageType = stageType,
                )
            )
        }
    }

    private class MatchListCollector(
        private val downstream: FlowCollector<Result<List<ListItem>>>,
        private val stageType: StageType,
    ) : FlowCollector<Result<List<Match>>> {
        override suspend fun emit(result: Result<List<Match>>) {
            // Success data must be non-null or !! throws; any other Result is forwarded as is.
            val list = (result as? Result.Success)?.let { Result.Success(buildMatchList(it.data!!)) } ?: result
            downstream.emit(list as Result<List<ListItem>>)
        }

        private fun buildMatchList(matches: List<Match>): List<ListItem> {
            // The list is seeded with the header, but matchIndex counts only matches from 0, so
            // the header does not shift the bracket line pattern. For example, three matches with
            // one not predictionable give six rows: header, three matches, placeholder, end. An
            // empty list gives just the header and the end row.
            return matches.mapIndexedTo(arrayListOf<ListItem>(PageTopBracketRecyclableView())) { matchIndex, match ->
                MatchItemMapper.toMatchItem(match, stageType, matchIndex)
            }.apply {
                // A placeholder is shown as soon as one of the matches is not predictionable
                if (matches.any { match -> !match.isPredictionable }) {
                    add(PlaceholderRecyclableView())
                }
                val bottom = EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
                add(bottom)
            }
        }
    }
}

/*
 * Finds the soonest-ending daily match that is still open at server time and maps it to a
 * dashboard match that carries a countdown deadline. A transform emits null for a non-success
 * result, a null feed or no open match, and otherwise a match-deadline pair. The following map
 * builds the UI model, and both steps run on the IO dispatcher.
 */
package dashboard.usecase

import android.content.Context
import android.os.SystemClock
import app.coroutines.AppDispatchers
import app.repository.PredictionRepository
import app.repository.TimeRepository
import app.result.Result
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionCategory
import dashboard.DashboardMatch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlin.coroutines.coroutineContext
import javax.inject.Inject

/**
 * Calcola e mappa la prossima partita non ancora scaduta,
 * ordinando per endDate.
 */
class NextMatchUseCase @Inject constructor(
    private val context: Context,
    private val predictionRepository: PredictionRepository,
    private val timeRepository: TimeRepository,
) {
    private val logTag = "BuildNextMatch"

    /**
     * Osserva la prossima partita disponibile ordinando per endDate.
     */
    fun observeNextMatch(): Flow<DashboardMatch?> {
        val feed = predictionRepository.getActivePredictionsFeed(PredictionCategory.DAILY)
        val nextMatch: Flow<Pair<PredictionsFeed.MatchAndPredictions, Long>?> = feed.transform { result ->
            if (result !is Result.Success<*>) {
                emit(null)
                return@transform
            }

            val feed = result.data as PredictionsFeed?
            if (feed == null) {
                emit(null)
                return@transform
            }
            val serverTimeMs = timeRepository.fetchServerTimestamp()
            // After an ascending sort by earliest end date, the first match ending strictly after
            // server time is the soonest-ending open one; a match ending exactly at server time is
            // skipped.
            val match = feed.matchesAndPredictions
                .sortedWith(PredictionTimeComparator())
                .firstOrNull { serverTimeMs < it.earliestEndDate }
            if (match == null) {
                emit(null)
                return@transform
            }

            // Throws if the collector was cancelled during the server-time fetch, so nothing is
            // emitted afterwards.
            coroutineContext.ensureActive()
            val delta = match.earliestEndDate - serverTimeMs
            // Moves the remaining time onto the monotonic clock: with server time 1,000 and end
            // date 61,000, delta is 60,000 ms, so the deadline is 60 seconds past the current
            // elapsedRealtime.
            val deadlineEpochMs = SystemClock.elapsedRealtime() + delta
            emit(Pair(match, deadlineEpochMs))
        }
        return nextMatch.map { pair ->
            pair?.let {
                PredictionItemMapper.toPredictionItem(it.first, context, it.second)
            }
        }.flowOn(AppDispatchers.io)
    }

    private class PredictionTimeComparator : Comparator<PredictionsFeed.MatchAndPredictions> {
        override fun compare(o1: PredictionsFeed.MatchAndPredictions, o2: PredictionsFeed.MatchAndPredictions): Int {
            return o1.earliestEndDate.compareTo(o2.earliestEndDate)
        }
    }
}

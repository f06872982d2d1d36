/*
 * Each public method wraps a single data-source call in a cold flow, runs that call on
 * AppDispatchers.io through flowOn, and emits what mapData makes of the returned result. On a
 * Success, mapData unwraps the DtoApiResponseWrapper and turns its data into a domain model with
 * an app.mapping extension. Any other outcome is re-typed by withoutPayload from ResultPassing, so
 * callers receive the same Fail, Fatal or Cancel instance under the new payload type.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.mapping.toCompetitionRanking
import app.mapping.toCompetitionStructure
import app.mapping.toMatch
import app.mapping.toMatchDetail
import app.mapping.toScorer
import app.model.CompetitionRanking
import app.model.Match
import app.model.MatchDetail
import app.model.Scorer
import app.network.datasource.CompetitionNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.local.model.CompetitionStructure
import com.lanrirel.domain.data.network.dto.CompetitionRankingDto
import com.lanrirel.domain.data.network.dto.CompetitionStructureDto
import com.lanrirel.domain.data.network.dto.MatchDetailDto
import com.lanrirel.domain.data.network.dto.MatchDto
import com.lanrirel.domain.data.network.dto.ScorerDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Competition data (structure, matches, match detail, scorers, ranking). Each flow is cold: every
 * collection repeats the request and emits exactly one result. A success without data becomes
 * DATA_NULL; any other result passes through.
 */
@Singleton
class CompetitionRepository @Inject constructor(
    private val networkDataSource: CompetitionNetworkDataSource
) {

    /**
     * Takes no arguments, and the one structure DTO maps to one CompetitionStructure.
     */
    fun getCompetitionStructure(): Flow<Result<CompetitionStructure>> = flow {
        emit(networkDataSource.getCompetitionStructure()
            .mapData { dto: CompetitionStructureDto -> dto.toCompetitionStructure() })
    }.flowOn(AppDispatchers.io)

    /**
     * Passes stage and fixtureDay through unchanged and maps each MatchDto in list order. An empty
     * list is non-null data, so it becomes an empty Success, not DATA_NULL.
     */
    fun getMatches(stage: Int, fixtureDay: Int): Flow<Result<List<Match>>> = flow {
        emit(networkDataSource.getMatchesByStageAndFixtureDay(stage, fixtureDay)
            .mapData { dtoList: List<MatchDto> -> dtoList.map { it.toMatch() } })
    }.flowOn(AppDispatchers.io)

    /**
     * Passes matchId through unchanged, and one detail DTO maps to one MatchDetail.
     */
    fun getMatchDetail(matchId: Int): Flow<Result<MatchDetail>> = flow {
        emit(networkDataSource.getMatchDetail(matchId)
            .mapData { dto: MatchDetailDto -> dto.toMatchDetail() })
    }.flowOn(AppDispatchers.io)

    /**
     * Maps scorers element by element, so an empty list yields Success(emptyList()).
     */
    fun getScorers(): Flow<Result<List<Scorer>>> = flow {
        emit(networkDataSource.getScorers()
            .mapData { dtoList: List<ScorerDto> -> dtoList.map { it.toScorer() } })
    }.flowOn(AppDispatchers.io)

    /**
     * Maps ranking rows element by element, keeping the order the server sent.
     */
    fun getRanking(): Flow<Result<List<CompetitionRanking>>> = flow {
        emit(networkDataSource.getRanking()
            .mapData { dtoList: List<CompetitionRankingDto> -> dtoList.map { it.toCompetitionRanking() } })
    }.flowOn(AppDispatchers.io)

    /**
     * Maps the data of an API envelope; apiCall answers every success with one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <D, T> Result<*>.mapData(map: (D) -> T): Result<T> =
        if (this is Result.Success<*>) {
            (payload as? DtoApiResponseWrapper<D>)?.data?.let { Result.Success(map(it)) }
                ?: Result.Fail(HandledErrorTypes.DATA_NULL)
        } else {
            // The Success branch is taken above, so the check inside withoutPayload cannot fire
            // here. Because D is erased, the cast on the payload checks only the wrapper class: a
            // payload that is not a wrapper gives DATA_NULL.
            withoutPayload()
        }
}

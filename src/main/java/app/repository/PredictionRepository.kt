/*
 * Wraps a prediction network source and a local source behind one singleton that the rest of the
 * app reads from. Each network read checks for a successful Result, unpacks the data inside the
 * DtoApiResponseWrapper, maps it to domain models and fails with DATA_NULL when that data is
 * absent; any other Result is passed on unchanged. Flow-returning reads run upstream on the IO
 * dispatcher through flowOn. Played predictions fetched from the network are written to the local
 * source before they are emitted, while the other calls forward straight to local storage.
 */
package app.repository

import android.util.SparseArray
import app.datasource.PredictionLocalDataSource
import app.coroutines.AppDispatchers
import app.mapping.toBonusMalusEvent
import app.mapping.toPredictionPlayed
import app.mapping.toPredictionsFeed
import app.mapping.toTalentWithSoccerPlayer
import app.model.PredictionPlayed
import app.network.datasource.PredictionsNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.network.dto.BonusMalusEventDto
import com.lanrirel.domain.data.network.dto.PredictionPlayedDto
import com.lanrirel.domain.data.network.dto.PredictionsFeedDto
import com.lanrirel.domain.data.network.dto.TalentSoccerPlayerDto
import com.lanrirel.domain.data.network.dto.request.PredictionRequestDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.domain.model.PredictionCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PredictionRepository @Inject constructor(
        private val localDataSource: PredictionLocalDataSource,
        private val networkDataSource: PredictionsNetworkDataSource
) {
    /*
        Fields
     */
    private val playersById = localDataSource.observePredictions()

    /*
        Functions / Methods
     */
    suspend fun cachePredictions(list: List<PredictionPlayed>) =
            localDataSource.mergePredictions(list)

    suspend fun deleteInitialPredictionModel() = withContext(AppDispatchers.io()) {
        localDataSource.clearPredictions()
    }

    /**
     * Differs from getPredictionsFeed only for DAILY, which asks for the active feed rather than
     * the full one; INITIAL hits the same endpoint in both.
     */
    fun getActivePredictionsFeed(category: PredictionCategory): Flow<Result<*>> = flow {
        val response =
                when (category) {
                    PredictionCategory.INITIAL -> networkDataSource.getAllInitialPredictionsFeed()
                    PredictionCategory.DAILY -> networkDataSource.getActiveDailyPredictionsFeed()
                }
        if (response is Result.Success) {
            // Generics are erased, so only the wrapper class is checked at runtime; a wrong
            // element type would surface later, inside toPredictionsFeed.
            @Suppress("UNCHECKED_CAST")
            val dtoModel = (response.data as DtoApiResponseWrapper<PredictionsFeedDto>?)?.data
            // Null here covers both a null response payload and a wrapper whose data is null.
            if (dtoModel != null) {
                emit(Result.Success(dtoModel.toPredictionsFeed()))
            } else {
                emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            }
        } else {
            // Each collection emits exactly one value, either the mapped feed or this untouched
            // non-success Result.
            emit(response)
        }
    }.flowOn(AppDispatchers.io())

    fun getPredictionsFeed(category: PredictionCategory): Flow<Result<*>> = flow {
        val response =
                when (category) {
                    PredictionCategory.INITIAL -> networkDataSource.getAllInitialPredictionsFeed()
                    PredictionCategory.DAILY -> networkDataSource.getAllDailyPredictionsFeed()
                }
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val dtoModel = (response.data as DtoApiResponseWrapper<PredictionsFeedDto>?)?.data
            if (dtoModel != null) {
                emit(Result.Success(dtoModel.toPredictionsFeed()))
            } else {
                emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            }
        } else {
            emit(response)
        }
    }.flowOn(AppDispatchers.io())

    /**
     * A one-shot suspend call rather than a Flow, with no withContext, so it runs on whatever
     * context the caller uses.
     */
    suspend fun getBonusMalusEvents(): Result<*> {
        val response = networkDataSource.getBonusMalusEvents()
        return if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val dtoModels = (response.data as DtoApiResponseWrapper<List<BonusMalusEventDto>>?)?.data
            if (dtoModels != null) {
                Result.Success(dtoModels.map { it.toBonusMalusEvent() })
            } else {
                Result.Fail(HandledErrorTypes.DATA_NULL)
            }
        } else {
            response
        }
    }

    suspend fun getInitialPredictionModel() = withContext(AppDispatchers.io()) {
        localDataSource.readPredictionOutput()
    }

    fun getPlayedPredictions(userToken: String, playerId: Long): Flow<Result<*>> = flow {
        val response =
                if (playerId != 0L) {
                    networkDataSource.getPlayedPredictionsByPlayerId(
                            userToken,
                            playerId
                    )
                } else {
                    networkDataSource.getCurrentUserPlayedPredictions(userToken)
                }
        if (response !is Result.Success) {
            emit(response)
            return@flow
        }

        @Suppress("UNCHECKED_CAST")
        val dtoWrapper = (response.data as DtoApiResponseWrapper<List<PredictionPlayedDto>>?)
        // Both the wrapper and its data must be present; either one being null yields DATA_NULL.
        if (dtoWrapper == null || dtoWrapper.data == null) {
            emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            return@flow
        }
        val domainModels = dtoWrapper.data.map { it.toPredictionPlayed() }
        // Keyed by predictionId; if two entries share an id, the later one in the list overwrites
        // the earlier.
        val playersById = domainModels.toSparseArray()
        // Storage happens before emission, so a failure in replacePredictions ends the flow with
        // that error and nothing is emitted.
        localDataSource.replacePredictions(playersById)
        emit(Result.Success(playersById))
    }.flowOn(AppDispatchers.io())

    fun getPredictionsByMatchId(userToken: String, matchId: Int): Flow<Result<*>> = flow {
        val response = networkDataSource.getPredictionsByMatchId(userToken, matchId)
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val dtoModel = (response.data as DtoApiResponseWrapper<PredictionsFeedDto>?)?.data
            if (dtoModel != null) {
                emit(Result.Success(dtoModel.toPredictionsFeed()))
            } else {
                emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            }
        } else {
            emit(response)
        }
    }.flowOn(AppDispatchers.io())

    /**
     * Returns the field captured at construction rather than calling observePredictions again.
     */
    fun getPlayersById(): Flow<SparseArray<PredictionPlayed>> = playersById

    fun getTalentSoccerPlayers(talentId: Int): Flow<Result<*>> = flow {
        val response = networkDataSource.getTalentSoccerPlayers(talentId)
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val dtoModels = (response.data as DtoApiResponseWrapper<List<TalentSoccerPlayerDto>>?)?.data
            if (dtoModels != null) {
                emit(Result.Success(dtoModels.map { it.toTalentWithSoccerPlayer() }))
            } else {
                emit(Result.Fail(HandledErrorTypes.DATA_NULL))
            }
        } else {
            emit(response)
        }
    }.flowOn(AppDispatchers.io())

    /**
     * Calls resetPredictions, which is a different local operation from the clearPredictions used
     * by deleteInitialPredictionModel.
     */
    suspend fun clearPredictions() = localDataSource.resetPredictions()

    suspend fun savePredictions(userToken: String, predictions: List<PredictionRequestDto>,
                                betId: Int): Result<*> = withContext(AppDispatchers.io()) {
        val response = networkDataSource.savePredictions(userToken, predictions, betId)
        if (response is Result.Success) {
            @Suppress("UNCHECKED_CAST")
            val success = (response.data as DtoApiResponseWrapper<Boolean>?)?.data
            // Three outcomes: a null flag gives DATA_NULL, true gives a Success with null data,
            // and false gives a Fail with the message "success false".
            when {
                success == null -> Result.Fail(HandledErrorTypes.DATA_NULL)
                success -> Result.Success(null)
                else -> Result.Fail(null, "success false")
            }
        } else {
            response
        }
    }

    suspend fun setInitialPredictionModel(predictionOutput: PredictionOutputModel) = withContext(AppDispatchers.io()) {
        localDataSource.savePredictionOutput(predictionOutput)
    }

    /*
        Helpers
     */
    private fun List<PredictionPlayed>.toSparseArray(): SparseArray<PredictionPlayed> {
        // The list size is only a capacity hint; duplicate ids leave fewer entries than that.
        val sparseArray = SparseArray<PredictionPlayed>(this.size)
        this.forEach { sparseArray.put(it.predictionId, it) }
        return sparseArray
    }
}

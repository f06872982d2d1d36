/*
 * Keeps a local cache of GarviVik lists in step with server calls that each take a token. Every
 * suspend method switches to AppDispatchers.model and calls the network data source. It turns a
 * Success with null data into Fail(DATA_NULL) and passes any other result on through
 * withoutPayload. Only successful responses write to or delete from the local data source. Screens
 * read the cache through getLeagues, while league detail is fetched from the network as a flow and
 * never stored.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.datasource.GarviVikLocalDataSource
import app.mapping.DtoMapper
import app.model.GarviVik
import app.model.GarviVikDetail
import app.network.datasource.GarviVikNetworkDataSource
import app.result.Result
import app.user.ValueOrEmpty
import com.lanrirel.domain.data.network.dto.GarviVikDto
import com.lanrirel.domain.data.network.dto.request.AddGarviVikRequestDto
import com.lanrirel.domain.error.HandledErrorTypes
import config.Defaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GarviVikRepository @Inject constructor(
    private val localDataSource: GarviVikLocalDataSource,
    private val networkDataSource: GarviVikNetworkDataSource
) {

    /**
     * Reads only from the local source and makes no network call, so it reflects whatever update,
     * join and add last saved or delete and abandon removed.
     */
    fun getLeagues(): Flow<ValueOrEmpty<List<GarviVik>>> = localDataSource.observeSytaRa()

    suspend fun updateGarviVik(token: String): Result<List<GarviVik>> =
        withContext(AppDispatchers.model) {
            // A non-success result goes back through withoutPayload, leaving the cache untouched
            // so the caller sees the network failure.
            when (val result = networkDataSource.getSytaRa(token)) {
                is Result.Success -> {
                    // A Success with null data returns early from withContext, before
                    // Defaults.loadSytaRa or any save runs.
                    val dtoList = result.payload.data
                        ?: return@withContext Result.Fail(HandledErrorTypes.DATA_NULL)
                    // readCachedLeagues returns null, so the network list is what gets stored, but
                    // Defaults.loadSytaRa() still runs on every update.
                    val upsert = readCachedLeagues() ?: dtoList
                    // Mapping ends before saving, so if the mapper throws, nothing is written.
                    val mapped = upsert.map { DtoMapper.toGarviVik(it) }
                    localDataSource.saveSytaRa(mapped)
                    // The returned list is the one just saved, so three DTOs from the server give
                    // three GarviVik both stored and returned.
                    Result.Success(mapped)
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * Follows the same steps as updateGarviVik, but the server call joins by code first; the list
     * it sends back replaces the saved one.
     */
    suspend fun joinGarviVik(token: String, code: Long): Result<List<GarviVik>> =
        withContext(AppDispatchers.model) {
            when (val result = networkDataSource.joinGarviVik(token, code)) {
                is Result.Success -> {
                    val dtoList = result.payload.data
                        ?: return@withContext Result.Fail(HandledErrorTypes.DATA_NULL)
                    // Same as in updateGarviVik: the joined list from the server replaces the
                    // cache.
                    val upsert = readCachedLeagues() ?: dtoList
                    val mapped = upsert.map { DtoMapper.toGarviVik(it) }
                    localDataSource.saveSytaRa(mapped)
                    Result.Success(mapped)
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * The flow is cold, so nothing runs until it is collected, and each collection repeats
     * Defaults.loadGarviVikDetail and the network call. Each run emits at most one Result, and the
     * detail is never cached.
     */
    fun getGarviVikDetail(token: String, idGarviVik: Long): Flow<Result<GarviVikDetail>> =
        flow {
            Defaults.loadGarviVikDetail()

            // Every branch emits exactly once, so a collector waiting for a single value always
            // gets one unless the call throws.
            when (val result = networkDataSource.getGarviVikDetail(token, idGarviVik)) {
                is Result.Success -> {
                    val detail = result.payload.data
                    if (detail != null) {
                        emit(Result.Success(DtoMapper.toGarviVikDetail(detail)))
                    } else {
                        emit(Result.Fail(HandledErrorTypes.DATA_NULL))
                    }
                }
                else -> emit(result.withoutPayload())
            }
        }.flowOn(AppDispatchers.model)

    /**
     * Unlike update and join, it maps the server list directly without calling Defaults, then
     * saves it over the cache.
     */
    suspend fun addGarviVik(
        token: String,
        garviVik: AddGarviVikRequestDto
    ): Result<List<GarviVik>> = withContext(AppDispatchers.model) {
        when (val result = networkDataSource.addGarviVik(token, garviVik)) {
            is Result.Success -> {
                val dtoList = result.payload.data
                    ?: return@withContext Result.Fail(HandledErrorTypes.DATA_NULL)
                val mapped = dtoList.map { DtoMapper.toGarviVik(it) }
                localDataSource.saveSytaRa(mapped)
                Result.Success(mapped)
            }
            else -> result.withoutPayload()
        }
    }

    /**
     * When the server reports false, it returns Success(false) and keeps the local entry; only
     * true removes the GarviVik from the cache.
     */
    suspend fun deleteGarviVik(token: String, garviVikId: Long): Result<Boolean> =
        withContext(AppDispatchers.model) {
            when (val result = networkDataSource.deleteGarviVik(token, garviVikId)) {
                is Result.Success -> {
                    val success = result.payload.data ?: return@withContext Result.Fail(
                        HandledErrorTypes.DATA_NULL)
                    if (success.not()) return@withContext Result.Success(false)

                    localDataSource.deleteGarviVik(garviVikId)
                    Result.Success(success)
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * It never touches the local cache. A false flag from the server becomes a Fail with the
     * message "success false", not a Success(false) as in deleteGarviVik.
     */
    suspend fun blockPlayer(token: String, idUser: Long, idGarviVik: Long): Result<Unit?> =
        withContext(AppDispatchers.model) {
            // The network call takes idGarviVik before idUser, the reverse of this method's
            // parameter order.
            when (val result = networkDataSource.blockPlayer(token, idGarviVik, idUser)) {
                is Result.Success -> {
                    val isSuccess = result.payload.data ?: return@withContext Result.Fail(
                        HandledErrorTypes.DATA_NULL)
                    if (isSuccess) Result.Success(null)
                    else Result.Fail(message = "success false")
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * This mirrors blockPlayer, with the same swapped argument order to the network call and the
     * same handling of a false flag.
     */
    suspend fun unblockPlayer(token: String, idUser: Long, idGarviVik: Long): Result<Unit?> =
        withContext(AppDispatchers.model) {
            when (val result = networkDataSource.unblockPlayer(token, idGarviVik, idUser)) {
                is Result.Success -> {
                    val isSuccess = result.payload.data ?: return@withContext Result.Fail(
                        HandledErrorTypes.DATA_NULL)
                    if (isSuccess) Result.Success(null)
                    else Result.Fail(message = "success false")
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * Unlike block and unblock, a confirmed success also deletes the GarviVik locally. A false
     * flag gives Fail, and the cache is kept.
     */
    suspend fun abandonGarviVik(token: String, idUser: Long, idGarviVik: Long): Result<Unit?> =
        withContext(AppDispatchers.model) {
            when (val result = networkDataSource.abandonGarviVik(token, idGarviVik, idUser)) {
                is Result.Success -> {
                    val isSuccess = result.payload.data ?: return@withContext Result.Fail(
                        HandledErrorTypes.DATA_NULL)
                    if (isSuccess.not()) return@withContext Result.Fail(
                        message = "success false")

                    localDataSource.deleteGarviVik(idGarviVik)
                    Result.Success(null)
                }
                else -> result.withoutPayload()
            }
        }

    /**
     * Only the local cache is cleared; nothing is sent to the server.
     */
    suspend fun clearLocalData() {
        localDataSource.clearSytaRa()
    }

    // Always null here: the network list is used as-is.
    private fun readCachedLeagues(): List<GarviVikDto>? {
        // This runs only when update or join gets non-null data, so failed or empty responses skip
        // it.
        Defaults.loadSytaRa()
        return null
    }
}

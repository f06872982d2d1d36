/*
 * Fetches end-of-season data and exposes it as a flow emitting a single Result on the IO
 * dispatcher. On success the wrapped DTO is converted to an end-season item. A success with no
 * wrapper or no data becomes a DATA_NULL failure. Other results are emitted unchanged.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.mapping.toEndSeasonItem
import app.network.datasource.EndSeasonNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.network.dto.EndSeasonItemDto
import app.network.dto.DtoResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndSeasonRepository @Inject constructor(
    private val networkDataSource: EndSeasonNetworkDataSource
) {

    /**
     * Each call builds a new cold flow, and every collection of it triggers its own network
     * request.
     */
    fun getEndSeason() = flow<Result<*>>{
        networkDataSource.getEndSeason().apply {
            if(this is Result.Success){
                // The unwrapping uses DtoResponseWrapper, unlike the dashboard and headers
                // repositories, which use DtoApiResponseWrapper.
                emit((data as DtoResponseWrapper<EndSeasonItemDto>?)?.data?.let{
                    Result.Success(it.toEndSeasonItem())
                } ?: kotlin.run{
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                })
            }else {
                // A non-success result is forwarded as it is.
                emit(this)
            }
        }
    }.flowOn(AppDispatchers.IO)

}

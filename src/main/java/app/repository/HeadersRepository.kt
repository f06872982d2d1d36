/*
 * Provides the header list as a flow that fetches headers from the network and emits one Result on
 * the IO dispatcher. A successful list of DTOs is mapped element by element to header items. A
 * missing wrapper or missing data yields a DATA_NULL failure. Other results are passed through.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.mapping.toHeaderItem
import app.network.datasource.HeadersNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.network.dto.HeaderItemDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HeadersRepository @Inject constructor(
    private val networkDataSource: HeadersNetworkDataSource
) {

    /**
     * Although declared as a property, the flow is cold, so each collector starts a new getHeaders
     * call.
     */
    val headers = flow<Result<*>>{
        networkDataSource.getHeaders().apply {
            if(this is Result.Success){
                emit((data as DtoApiResponseWrapper<List<HeaderItemDto>>?)?.data?.let{
                    // An empty list is still a success and yields Success with an empty list, not
                    // DATA_NULL.
                    Result.Success(it.map { header -> header.toHeaderItem() })
                } ?: kotlin.run{
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                })
            } else {
                // A failed or non-success result is emitted without change.
                emit(this)
            }
        }
    }.flowOn(AppDispatchers.IO)

}

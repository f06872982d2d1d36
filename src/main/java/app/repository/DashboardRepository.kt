/*
 * Turns the network source's dashboard response into a flow of one domain-level Result. A
 * successful response carrying data is mapped to a dashboard item. A success with nothing in it
 * becomes a DATA_NULL failure. Any other result passes through untouched. The work runs on the IO
 * dispatcher.
 */
package app.repository

import app.coroutines.AppDispatchers
import app.mapping.toDashboardItem
import app.network.datasource.DashboardNetworkDataSource
import app.result.Result
import com.lanrirel.domain.data.network.dto.DashboardItemDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepository @Inject constructor(
    private val networkDataSource: DashboardNetworkDataSource
) {

    /**
     * The flow is cold, so each collection makes a fresh getDashboard call and emits exactly one
     * Result.
     */
    fun loadDashboardItem() = flow<Result<*>> {
        emit(networkDataSource.getDashboard().run {
            if (this is Result.Success) {
                (data as DtoApiResponseWrapper<DashboardItemDto>?)?.data?.let {
                    Result.Success(it.toDashboardItem())
                } ?: kotlin.run {
                    Result.Fail(HandledErrorTypes.DATA_NULL)
                }
            } else {
                // Non-success results are re-emitted as they are, so callers see the original
                // failure.
                this
            }
        })
    }.flowOn(AppDispatchers.IO)


}

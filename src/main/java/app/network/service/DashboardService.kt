/*
 * Reads the dashboard item, in the API envelope, from a full URL the caller gives instead of a
 * relative path.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.DashboardItemDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DashboardService {
    @GET
    suspend fun fetch(@Url url: String?): Response<DtoApiResponseWrapper<DashboardItemDto>>
}

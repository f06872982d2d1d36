package app.network.service

import com.lanrirel.domain.data.network.dto.EndSeasonItemDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The end-season page is a raw item, not an API envelope.
 */
interface EndSeasonService {
    @GET
    suspend fun fetch(@Url url: String?): Response<EndSeasonItemDto>
}

package app.network.api

import com.lanrirel.domain.data.network.dto.RankingPageDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * getLeagues reads the general ranking from a full URL; getRanking pages a mini league's ranking.
 * Pages start at 1.
 */
interface RankingApi {
    @GET
    suspend fun getLeagues(@Url url: String?): Response<DtoApiResponseWrapper<RankingPageDto>>

    @Headers("x-api-key: key")
    @GET("league/{leagueId}/ranking")
    suspend fun getRanking(
        @Header("Accept-Language") lang: String,
        @Path("leagueId") leagueId: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Response<DtoApiResponseWrapper<RankingPageDto>>
}

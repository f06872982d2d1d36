/*
 * Read-only competition calls. Each one is a GET with the fixed x-api-key header and the caller's
 * Accept-Language but no Authorization header, and each returns a Retrofit Response around the API
 * envelope.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.CompetitionRankingDto
import com.lanrirel.domain.data.network.dto.CompetitionStructureDto
import com.lanrirel.domain.data.network.dto.MatchDetailDto
import com.lanrirel.domain.data.network.dto.MatchDto
import com.lanrirel.domain.data.network.dto.ScorerDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionService {
    @Headers("x-api-key: key")
    @GET("competition/structure")
    suspend fun getCompetitionStructure(@Header("Accept-Language") lang: String): Response<DtoApiResponseWrapper<CompetitionStructureDto>>

    /**
     * The Kotlin fixtureDay is sent as the matchDay query parameter; stage and matchDay are both
     * required.
     */
    @Headers("x-api-key: key")
    @GET("competition/matches")
    suspend fun getMatches(
        @Header("Accept-Language") lang: String,
        @Query("stage") stage: Int,
        @Query("matchDay") fixtureDay: Int
    ): Response<DtoApiResponseWrapper<List<MatchDto>>>

    /**
     * The match id is an Int here and fills the path.
     */
    @Headers("x-api-key: key")
    @GET("competition/matches/{matchId}")
    suspend fun getMatchDetail(
        @Header("Accept-Language") lang: String,
        @Path("matchId") matchId: Int
    ): Response<DtoApiResponseWrapper<MatchDetailDto>>

    @Headers("x-api-key: key")
    @GET("competition/scorers")
    suspend fun getScorers(@Header("Accept-Language") lang: String): Response<DtoApiResponseWrapper<List<ScorerDto>>>

    /**
     * The competition ranking comes as one list, unlike the paged mini-league ranking.
     */
    @Headers("x-api-key: key")
    @GET("competition/ranking")
    suspend fun getRanking(@Header("Accept-Language") lang: String): Response<DtoApiResponseWrapper<List<CompetitionRankingDto>>>
}

/*
 * Retrofit interface of the predictions backend whose suspend calls return the raw Response, so
 * callers check the HTTP status before unwrapping the DtoApiResponseWrapper body. The four reads
 * of feeds, events and talent players take their whole address through @Url. The four per-gamer
 * calls use paths relative to the Retrofit base URL, each sending a fixed API key header and the
 * caller's Accept-Language.
 */
package api

import com.lanrirel.domain.data.network.dto.BonusMalusEventDto
import com.lanrirel.domain.data.network.dto.PredictionPlayedDto
import com.lanrirel.domain.data.network.dto.PredictionsFeedDto
import com.lanrirel.domain.data.network.dto.TalentSoccerPlayerDto
import com.lanrirel.domain.data.network.dto.request.PredictionRequestDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Feeds, events and talent players are read from full URLs. The gamer calls take the username
 * already URL-encoded by the caller, so it goes into the path as it is.
 */
interface PredictionsApiService {
    /**
     * Shares its response type with getPredictionsFeed, so only the address the caller passes
     * tells the two feeds apart.
     */
    @GET
    suspend fun getActiveDailyPredictions(@Url url: String?): Response<DtoApiResponseWrapper<PredictionsFeedDto>>

    @GET
    suspend fun getPredictionsFeed(@Url url: String?): Response<DtoApiResponseWrapper<PredictionsFeedDto>>

    /**
     * Unlike the two feed reads, the wrapper here holds a list rather than a single feed object.
     */
    @GET
    suspend fun getBonusMalusEvents(@Url url: String?): Response<DtoApiResponseWrapper<List<BonusMalusEventDto>>>

    @GET
    suspend fun getTalentSoccerPlayers(@Url url: String?): Response<DtoApiResponseWrapper<List<TalentSoccerPlayerDto>>>

    @Headers("x-api-key: key")
    @GET("prediction/{username}/played")
    suspend fun getPlayedPredictions(
        @Path("username", encoded = true) username: String,
        @Header("Accept-Language") language: String
    ): Response<DtoApiResponseWrapper<List<PredictionPlayedDto>>>

    /**
     * Only username is marked encoded; playerId is encoded normally, so a Long such as 42 goes
     * into the path as its decimal text.
     */
    @Headers("x-api-key: key")
    @GET("prediction/{username}/played/{playerId}")
    suspend fun getPlayedPredictionsByPlayerId(
        @Path("username", encoded = true) username: String,
        @Header("Accept-Language") language: String,
        @Path("playerId") playerId: Long
    ): Response<DtoApiResponseWrapper<List<PredictionPlayedDto>>>

    /**
     * Returns one feed object for the match, not a list as the played calls do.
     */
    @Headers("x-api-key: key")
    @GET("prediction/{username}/match/{matchId}")
    suspend fun getPredictionsByMatchId(
        @Path("username", encoded = true) username: String,
        @Header("Accept-Language") language: String,
        @Path("matchId") matchId: Int
    ): Response<DtoApiResponseWrapper<PredictionsFeedDto>>

    /**
     * The only write here: the list of PredictionRequestDto becomes the POST body through
     * Retrofit's converter, and the reply is a wrapped Boolean.
     */
    @Headers("x-api-key: key")
    @POST("prediction/{username}/round/{roundId}")
    suspend fun savePredictions(
        @Path("username", encoded = true) username: String,
        @Header("Accept-Language") language: String,
        @Path("roundId") roundId: Int,
        @Body request: List<PredictionRequestDto>
    ): Response<DtoApiResponseWrapper<Boolean>>
}

/*
 * Retrofit calls on the garvivik resource. Each is a suspend function that sends the fixed
 * x-api-key header plus the caller's Authorization and Accept-Language values, and returns a
 * Retrofit Response, so an HTTP failure arrives as a code to check rather than as an exception.
 * Bodies come in DtoApiResponseWrapper: a league list, a detail or a Boolean.
 */
package app.network.api

import com.lanrirel.domain.data.network.dto.GarviVikDetailDto
import com.lanrirel.domain.data.network.dto.GarviVikDto
import com.lanrirel.domain.data.network.dto.request.AddGarviVikRequestDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Mini leagues of the signed-in gamer. List answers carry the gamer's whole league list after the
 * change.
 */
interface GarviVikApi {
    /**
     * Reads the list with no path id; add uses the same path with POST.
     */
    @Headers("x-api-key: key")
    @GET("garvivik")
    suspend fun getSytaRa(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String
    ): Response<DtoApiResponseWrapper<List<GarviVikDto>>>

    /**
     * Joins the league whose id fills {id}.
     */
    @Headers("x-api-key: key")
    @POST("garvivik/{id}/join")
    suspend fun join(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") id: Long
    ): Response<DtoApiResponseWrapper<List<GarviVikDto>>>

    /**
     * Creates a league from the request body.
     */
    @Headers("x-api-key: key")
    @POST("garvivik")
    suspend fun add(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Body request: AddGarviVikRequestDto
    ): Response<DtoApiResponseWrapper<List<GarviVikDto>>>

    /**
     * Returns one league's detail, not the list.
     */
    @Headers("x-api-key: key")
    @GET("garvivik/{id}")
    suspend fun getDetail(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") id: Long
    ): Response<DtoApiResponseWrapper<GarviVikDetailDto>>

    /**
     * Deletes by id; the answer is only a Boolean.
     */
    @Headers("x-api-key: key")
    @DELETE("garvivik/{id}")
    suspend fun delete(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") id: Long
    ): Response<DtoApiResponseWrapper<Boolean>>

    /**
     * The Kotlin leagueId fills the {id} segment and playerId the gamer segment; block and unblock
     * below use the same pair.
     */
    @Headers("x-api-key: key")
    @POST("garvivik/{id}/gamers/{playerId}/abandon")
    suspend fun abandon(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") leagueId: Long,
        @Path("playerId") playerId: Long
    ): Response<DtoApiResponseWrapper<Boolean>>

    @Headers("x-api-key: key")
    @POST("garvivik/{id}/gamers/{playerId}/block")
    suspend fun block(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") leagueId: Long,
        @Path("playerId") playerId: Long
    ): Response<DtoApiResponseWrapper<Boolean>>

    @Headers("x-api-key: key")
    @POST("garvivik/{id}/gamers/{playerId}/unblock")
    suspend fun unblock(
        @Header("Authorization") auth: String,
        @Header("Accept-Language") lang: String,
        @Path("id") leagueId: Long,
        @Path("playerId") playerId: Long
    ): Response<DtoApiResponseWrapper<Boolean>>
}

/*
 * One suspend call GETs "time" relative to the base URL, with a fixed x-api-key header and the
 * caller's Accept-Language.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The server time in epoch milliseconds.
 */
interface TimeService {
    @Headers("x-api-key: key")
    @GET("time")
    suspend fun getServerTimestamp(@Header("Accept-Language") lang: String): Response<DtoApiResponseWrapper<Long>>
}

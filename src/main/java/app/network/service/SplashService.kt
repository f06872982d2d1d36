/*
 * GETs one splash item from whatever full URL the caller passes, returning Retrofit's Response.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.SplashItemDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SplashService {
    @GET
    suspend fun getSplash(@Url url: String?): Response<SplashItemDto>
}

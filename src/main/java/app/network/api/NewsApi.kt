package app.network.api

import com.lanrirel.domain.data.network.dto.NewsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The news feed is a raw body (read through call) from a full URL.
 */
interface NewsApi {
    @GET
    suspend fun getNews(@Url url: String?): Response<NewsDto>
}

package app.network.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Reads the remote config map (key to value, both text) from a full URL.
 */
interface ConfigService {
    @GET
    suspend fun fetch(@Url url: String?): Response<Map<String, String>>
}

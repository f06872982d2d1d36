/*
 * Notification calls. Each sends the fixed x-api-key header, an optional Authorization and the
 * Accept-Language, and the answer is a bare body rather than the API envelope.
 */
package app.network.service

import com.lanrirel.domain.data.network.dto.NotificationPageDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Raw bodies (read through call). A null paginationToken asks for the first page.
 */
interface NotificationService {
    /**
     * limit caps the page size; Retrofit leaves out a null paginationToken or Authorization
     * entirely.
     */
    @Headers("x-api-key: key")
    @GET("notifications")
    suspend fun getNotifications(
        @Header("Authorization") auth: String?,
        @Header("Accept-Language") lang: String,
        @Query("limit") limit: Int,
        @Query("paginationToken") paginationToken: String?
    ): Response<NotificationPageDto>

    /**
     * Marks one notification read, passing both its id and its index as query parameters, with no
     * request body.
     */
    @Headers("x-api-key: key")
    @POST("notifications/read")
    suspend fun readNotification(
        @Header("Authorization") auth: String?,
        @Header("Accept-Language") lang: String,
        @Query("id") id: String?,
        @Query("index") index: Int
    ): Response<Boolean>

    /**
     * Marks every notification read in one call.
     */
    @Headers("x-api-key: key")
    @POST("notifications/read-all")
    suspend fun readAll(
        @Header("Authorization") auth: String?,
        @Header("Accept-Language") lang: String
    ): Response<Boolean>

    /**
     * The unread count comes back as a bare Int.
     */
    @Headers("x-api-key: key")
    @GET("notifications/count")
    suspend fun count(
        @Header("Authorization") auth: String?,
        @Header("Accept-Language") lang: String
    ): Response<Int>
}

package com.lanrirel.domain.data.network.dto.wrapper

import com.squareup.moshi.Json
import okhttp3.Headers

/**
 * The envelope of every API answer read through apiCall, e.g.
 * {"data": {...}, "timestamp": 1700000000000, "success": true, "hasErrors": false, "errors": null}.
 * A plain class (no generated adapter), so Moshi's KotlinJsonAdapterFactory reads it for any T.
 * headers and responseCode are not part of the JSON: apiCall sets them from the HTTP response.
 */
class DtoApiResponseWrapper<T>(
    @Json(name = "data") val data: T?,
    @Json(name = "timestamp") val timestamp: Long = 0L,
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "hasErrors") val hasErrors: Boolean = false,
    @Json(name = "errors") val errors: List<ErrorDto>? = null
) {
    @Transient
    var headers: Headers? = null

    @Transient
    var responseCode: Int = 0

    /**
     * One server error: statusCodeString is matched against HandledErrorTypes codes (e.g. "1001").
     */
    class ErrorDto(
        @Json(name = "code") val statusCodeString: String,
        @Json(name = "message") val message: String?
    )
}

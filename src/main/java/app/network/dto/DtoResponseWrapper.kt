package app.network.dto

import okhttp3.Headers

/**
 * A raw response body as returned by BaseNetworkDataSource.call, with the HTTP code and headers.
 * Only successful responses are wrapped, and a cache revalidation keeps its 304, so an error is
 * any code outside 200..399.
 */
data class DtoResponseWrapper<T>(
    val data: T,
    val code: Int,
    val headers: Headers?
) {
    val isError: Boolean
        get() = code !in 200..399
}

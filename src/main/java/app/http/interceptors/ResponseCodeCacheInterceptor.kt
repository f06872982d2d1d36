/*
 * Marks failed responses whose code is on the configured list as no-store, replacing any
 * Cache-Control header the server sent so the cache does not keep them. Successful responses pass
 * through unchanged.
 */
package app.http.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ResponseCodeCacheInterceptor(
    private val responseCodes: List<Int>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())

        return when {
            !response.isSuccessful && responseCodes.contains(response.code) -> {

                response.newBuilder()
                    .removeHeader("Cache-Control")
                    .addHeader("Cache-Control", "no-store")
                    .build()

            }
            else -> response
        }
    }
}

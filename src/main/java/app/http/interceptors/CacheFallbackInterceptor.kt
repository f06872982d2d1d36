/*
 * Falls back to a cached copy when the network call throws or returns a non-2xx code, unless the
 * request sent Cache-Control "no-cache". The retry is a second call down the same chain with
 * FORCE_CACHE, so its result, cached or not, is what the caller gets.
 */
package app.http.interceptors

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheFallbackInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only an exact, case-insensitive "no-cache" value counts; a value such as "no-cache,
        // max-age=0" still allows the fallback.
        val isNoCacheRequest = request.headers["Cache-Control"]?.equals("no-cache", true) ?: false
        try {
            return chain.proceed(request).run {
                if (!isSuccessful && !isNoCacheRequest) {
                    // OkHttp refuses a new request on the chain while this response is open.
                    close()
                    forceCache(chain, request)
                } else {
                    this
                }
            }
        } catch (e: Exception) {
            if (isNoCacheRequest) {
                throw e
            }
            return forceCache(chain, request)
        }
    }

    private fun forceCache(chain: Interceptor.Chain, request: Request): Response {
        val cacheRequest = request.newBuilder().run {
            cacheControl(CacheControl.FORCE_CACHE)
            build()
        }
        return chain.proceed(cacheRequest)
    }
}

/*
 * Puts one configured header on outgoing requests, either on every request or only on requests
 * that already carry that header, replacing whatever value the request had.
 */
package app.http.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val authorizationKey: String,
    private val authorizationValue: String,
    private val authorizeAllRequests: Boolean,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request opts in by sending the header with any value, which is then overwritten.
        val shouldInterceptRequest = (authorizeAllRequests ||
                request.headers[authorizationKey] != null)
        if (!shouldInterceptRequest) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().run {
            removeHeader(authorizationKey)
            header(authorizationKey, authorizationValue)
            build()
        })
    }
}

package app.http.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the setting `willy.server` (a system property, e.g.
 * http://127.0.0.1:8080) instead of the host in the URL, keeping path and query; without the
 * setting requests go where their URL says.
 */
class ServerOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val server = System.getProperty("willy.server")?.toHttpUrl() ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

/*
 * Builds an OkHttpClient from the timeouts, optional cache and two interceptor lists it was given.
 * buildClient reads only constructor values, so each call yields a new client with the same
 * settings.
 */
package app.network

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientConfig(
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val cacheImpl: Cache?,
    private val listOfInterceptors: List<Interceptor>,
    private val listOfNetworkInterceptors: List<Interceptor>
) {
    /**
     * Shorter form that uses connectTimeout for the connect, read and write timeouts alike; for
     * example, 5000 gives three 5000 ms timeouts.
     */
    constructor(
        connectTimeout: Long,
        cache: Cache?,
        listOfInterceptors: List<Interceptor>,
        listOfNetworkInterceptors: List<Interceptor>
    ) : this(connectTimeout, connectTimeout, connectTimeout, cache, listOfInterceptors, listOfNetworkInterceptors)

    fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Every timeout value is taken as milliseconds.
            connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            cacheImpl?.let {
                cache(it)
            }
            // Interceptors are added in list order. Application interceptors run before the
            // network interceptors.
            listOfInterceptors.forEach {
                addInterceptor(it)
            }
            listOfNetworkInterceptors.forEach {
                addNetworkInterceptor(it)
            }
        }.build()
    }
}

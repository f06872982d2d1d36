/*
 * Creates Retrofit service implementations from one shared builder and client.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitServiceCreator(
    private val builder: Retrofit.Builder,
    private val client: OkHttpClient,
    private val baseUrl: () -> String
) : ServiceCreator {
    override fun <T> create(clazz: Class<T>): T {
        // The base URL is read again on each call, and each call builds a new Retrofit.
        return builder.client(client).baseUrl(baseUrl.invoke()).build().create(clazz)
    }
}

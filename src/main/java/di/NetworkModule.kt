/*
 * Builds the HTTP stack. A singleton OkHttpClient gets a disk cache, application interceptors and
 * a network interceptor. An unscoped Retrofit builder gets a Moshi converter. The singleton
 * ServiceCreator then combines the builder, the client and a base URL that it takes lazily from
 * the config.
 */
package di

import android.content.Context
import app.http.interceptors.AuthorizationInterceptor
import app.http.interceptors.CacheFallbackInterceptor
import app.http.interceptors.LoggingInterceptor
import app.http.interceptors.ResponseCodeCacheInterceptor
import app.http.interceptors.ServerOverrideInterceptor
import app.model.LocalizedTexts
import app.network.HttpClientConfig
import app.network.RetrofitServiceCreator
import app.network.ServiceCreator
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Returns the config's version name as it stands; provideApiClient passes this result as the
     * base URL.
     */
    private fun resolveApiKey(config: LocalizedTexts): String {
        return config.getVersionName()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // 16 × 1024 × 1024 = 16,777,216 bytes of response cache, stored in the app's cache
        // directory.
        val cache = Cache(context.cacheDir, 16L * 1024L * 1024L)
        // The header name x-api-key used here is the same one that the logging interceptor below
        // masks.
        val auth = AuthorizationInterceptor(
            authorizationKey = "x-api-key",
            authorizationValue = "YOUR_API_KEY",
            authorizeAllRequests = false
        )
        val cacheFallback = CacheFallbackInterceptor()
        // Headers named in the first list are left out of the log output, and the value of
        // x-api-key is masked.
        val log = LoggingInterceptor(
            logger = LoggingInterceptor.Logger.getAndroidLogger(),
            listOfHeaderKeysToSkip = listOf(
                "Content-Encoding",
                "Content-Type",
                "set-cookie",
                "path",
                "pragma",
                "server",
                "vary",
                "connection",
                "via"
            ),
            listOfHeaderKeysToMask = listOf("x-api-key")
        )
        // This is installed as a network interceptor, so by OkHttp's rules it sees only real
        // network exchanges, not cache hits; it reacts to code 404.
        val responseCache = ResponseCodeCacheInterceptor(responseCodes = listOf(404))
        // The application interceptors are passed in this order, with ServerOverrideInterceptor
        // first.
        return HttpClientConfig(connectTimeout = 20000, cache = cache, listOfInterceptors = listOf(
            ServerOverrideInterceptor(), auth, cacheFallback, log
        ), listOfNetworkInterceptors = listOf(responseCache)).buildClient()
    }

    /**
     * The binding is not scoped, so each injection gets a fresh builder that already has the Moshi
     * converter.
     */
    @Provides
    fun provideRetrofitBuilder(moshi: Moshi): Retrofit.Builder {
        return Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    @Provides
    @Singleton
    fun provideApiClient(
        builder: Retrofit.Builder, client: OkHttpClient, config: LocalizedTexts
    ): ServiceCreator {
        // The base URL is a lambda, so the config is read only when the creator calls it, not when
        // this method runs.
        return RetrofitServiceCreator(
            builder = builder, client = client, baseUrl = { resolveApiKey(config) })
    }
}

package app.datasource

import app.cache.RawDataManager
import com.lanrirel.domain.data.local.model.SplashItem
import com.squareup.moshi.Moshi
import app.logging2.AppLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local data source for [SplashItem].
 *
 * @property rawDataManager The local cache storage.
 * @property moshi The JSON encoder/decoder.
 */
@Singleton
class SplashLocalDataSource @Inject constructor(
    private val rawDataManager: RawDataManager,
    private val moshi: Moshi
) {
    /** Tag used in logs. */
    private val logTag by lazy(LazyThreadSafetyMode.NONE) { "SplashLocalDataSource" }

    /** An object used for cache on read-write operations. */
    private val cacheKey = "splash"

    /** A JsonAdapter for the [SplashItem] entity. */
    private val splashAdapter by lazy(LazyThreadSafetyMode.NONE) { moshi.adapter(SplashItem::class.java) }

    /**
     * Read a nullable [SplashItem] from the local JSON cache, if set.
     */
    fun readSplashItem(): SplashItem? {
        try {
            val raw = rawDataManager.getString(cacheKey)
            // A missing or empty entry returns null without invoking the parser.
            if (raw.isNullOrEmpty()) return null
            return splashAdapter.fromJson(raw)
        } catch (e: Exception) {
            // Any read or decode failure is logged and returns null, so callers cannot tell it
            // apart from an empty cache.
            AppLog.instance.errorWithThrowable(logTag, e)
            return null
        }
    }

    /**
     * Saves a [SplashItem] instance encoded as JSON string in local cache.
     */
    fun saveSplashItem(model: SplashItem) {
        try {
            val modelJson = splashAdapter.toJson(model)
            rawDataManager.putString(cacheKey, modelJson)
        } catch (e: Exception) {
            // If encoding fails, nothing is written and the error is only logged, never thrown.
            AppLog.instance.errorWithThrowable(logTag, e)
        }
    }
}

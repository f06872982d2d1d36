package app.datasource

import android.util.SparseArray
import androidx.core.util.putAll
import app.cache.RawDataManager
import app.model.PredictionPlayed
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging2.AppLog
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local data source for [PredictionPlayed].
 */
@Singleton
class PredictionLocalDataSource @Inject constructor(
    private val rawDataManager: RawDataManager,
    private val moshi: Moshi
) {

    /** Tag used in logs. */
    private val logTag by lazy(LazyThreadSafetyMode.NONE) { "InitialDataSource" }

    /** An object used for cache on read-write operations. */
    private val cacheKey = "ip"

    /** A JsonAdapter for the [PredictionOutputModel] entity. */
    private val predictionAdapter by lazy(LazyThreadSafetyMode.NONE) { moshi.adapter(PredictionOutputModel::class.java) }

    /** A hot data-holder observable flow for [PredictionPlayed]. */
    private val predictionsById = MutableStateFlow(SparseArray<PredictionPlayed>())

    /**
     * Merges [predictions] in local data storage.
     */
    suspend fun mergePredictions(predictions: List<PredictionPlayed>) {
        val currentPredictions = predictionsById.value
        // Capacity covers the case where no ids are shared, e.g. 3 current plus 2 incoming gives
        // 5.
        val mergedPredictions = SparseArray<PredictionPlayed>(currentPredictions.size() + predictions.size)
        // A fresh array is built instead of mutating the current one, so the flow receives a new
        // instance and emits.
        mergedPredictions.putAll(currentPredictions)
        for (prediction in predictions) {
            // Keys are predictionId, so an incoming prediction replaces a current one with the
            // same id.
            mergedPredictions.put(prediction.predictionId, prediction)
        }
        predictionsById.emit(mergedPredictions)
    }

    /**
     * Remove previous predictions data.
     */
    fun clearPredictions() = rawDataManager.remove(cacheKey)

    /**
     * Read a nullable [PredictionOutputModel] from the local JSON cache, if set.
     */
    fun readPredictionOutput(): PredictionOutputModel? {
        try {
            val model = rawDataManager.getString(cacheKey)
            // A missing or empty entry counts as no cached output and never reaches the parser.
            if (model.isNullOrEmpty()) return null
            return predictionAdapter.fromJson(model)
        } catch (e: Exception) {
            // Read and decode failures are logged and reported as null, the same result as an
            // empty cache.
            AppLog.instance.errorWithThrowable(logTag, e)
            return null
        }
    }

    /**
     * Observes a collection of [PredictionPlayed].
     * @return A flowing collection of [PredictionPlayed] values.
     */
    fun observePredictions(): Flow<SparseArray<PredictionPlayed>> = predictionsById

    /**
     * Resets all [PredictionPlayed].
     */
    suspend fun resetPredictions() {
        predictionsById.emit(SparseArray())
    }

    /**
     * Saves a [PredictionOutputModel] instance encoded as JSON string in local cache.
     */
    fun savePredictionOutput(model: PredictionOutputModel) {
        try {
            val modelJson = predictionAdapter.toJson(model)
            rawDataManager.putString(cacheKey, modelJson)
        } catch (e: Exception) {
            AppLog.instance.errorWithThrowable(logTag, e)
        }
    }

    /**
     * Saves [map] in local data storage.
     */
    suspend fun replacePredictions(map: SparseArray<PredictionPlayed>) {
        // The given array is held as is. Later changes to it reach collectors without a new
        // emission.
        predictionsById.emit(map)
    }
}

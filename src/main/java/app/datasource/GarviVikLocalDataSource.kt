package app.datasource

import app.model.GarviVik
import app.user.ValueOrEmpty
import app.logging2.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An instance of [GarviVik] local data source.
 */
@Singleton
class GarviVikLocalDataSource @Inject constructor() {

    /** A hot data-holder observable flow for [GarviVik]. */
    private val sytaRa = MutableStateFlow<ValueOrEmpty<List<GarviVik>>>(ValueOrEmpty.Empty)

    /**
     * Get current mini leagues entities.
     */
    private fun currentSytaRa(): List<GarviVik>? = (sytaRa.value as? ValueOrEmpty.Value<List<GarviVik>>)?.data


    /**
     * Deletes a mini league identified by its mini league id.
     * @param [garviVikId] The mini league id.
     */
    suspend fun deleteGarviVik(garviVikId: Long) {
        // Before any save the state is Empty, so an empty list stands in, the lookup finds nothing
        // and nothing is emitted.
        val currentSytaRa = currentSytaRa() ?: listOf()
        val deleteIndex = currentSytaRa.indexOfFirst { it.garviVikId == garviVikId }
        if (deleteIndex >= 0) {
            // A copy is edited so the list already held by the flow is never changed in place.
            val sytaRaBeforeDelete = currentSytaRa.toMutableList()
            sytaRaBeforeDelete.removeAt(deleteIndex)
            sytaRa.emit(ValueOrEmpty.Value(sytaRaBeforeDelete))
        }
    }

    /**
     * Observes a collection of [GarviVik].
     * @return A flowing collection of [GarviVik] values.
     */
    fun observeSytaRa(): Flow<ValueOrEmpty<List<GarviVik>>> = sytaRa

    /**
     * Deletes all local data cache up to now.
     */
    suspend fun clearSytaRa() {
        AppLog.instance.logKeyValue("mini_leagues", "")
        sytaRa.emit(ValueOrEmpty.Empty)
    }

    /**
     * Saves the given collection of [GarviVik] in local data storage.
     * @param [value] The collection of [ GarviVik] value to save.
     */
    suspend fun saveSytaRa(value: List<GarviVik>) {
        // An Empty state never equals a list, so the first save always emits, even an empty list.
        // Equal lists skip both the log and the emission.
        if (value != currentSytaRa()) {
            AppLog.instance.logKeyValue("mini_leagues", value.toString())
            sytaRa.emit(ValueOrEmpty.Value(value))
        }
    }
}

package app.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An instance of counter local data source.
 */
@Singleton
class CounterLocalDataSource @Inject constructor() {

    /** A hot data-holder observable flow for counter observations. */
    private val counter = MutableStateFlow(0)

    /** @return An observable flow of the counter. */
    val getCounter: Flow<Int>
        get() = counter

    /**
     * Resets the counter.
     */
    suspend fun resetCounter() = counter.emit(0)

    /**
     * Sets a given [value] as the total count, if it differs from the current one.
     * @param value The total count.
     */
    suspend fun setCounter(value: Int) {
        // StateFlow already drops values equal to the current one, so collectors never see repeats
        // either way. This only skips the call.
        if (value != counter.value) {
            counter.emit(value)
        }
    }
}

package app.menu3

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.atomic.AtomicBoolean

class AppResourcesState(
    private val ready: Boolean = false,
    comingFromBackground: Boolean = false
) {
    @Suppress("JoinDeclarationAndAssignment")
    private val comingFromBackground: AtomicBoolean
    init {
        // Atomic so that when several callers consume at once, only one of them sees true.
        this.comingFromBackground = AtomicBoolean(comingFromBackground)
    }

    /**
     * Returns true (only one time!)
     * if state's isComingFromBackground was true, set it false, else:
     * [AtomicBoolean].compareAndSet([boolean = true], [newValue = false]) -> false
     * */
    fun consumeComingFromBackground() = comingFromBackground.compareAndSet(true, false)

    fun isReady() = ready

    override fun toString(): String {
        return "AppResourcesState(" +
                " isReady: $ready" +
                ", isComingFromBackground: ${comingFromBackground.get()}"
    }

    companion object Factory {
        /**
         * One instance shared by every getDefault() caller. It is never ready and its flag starts
         * false, so consuming on it always returns false.
         */
        private val defaultState = AppResourcesState(false, false)

        fun getDefault(): AppResourcesState = defaultState

        /** Google Play services are installed and usable on this device. */
        fun areMobileServicesAvailable(context: Context): Boolean =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        fun create(isComingFromBackground: Boolean = false) = AppResourcesState(
            true, isComingFromBackground
        )
    }
}

package dashboard.usecase

import app.prefs.DashboardPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Gestisce l'accesso al flag permissionsDone nel datastore.
 */
class OnboardingFlagStore(private val datastore: DashboardPreferences) {

    /**
     * Flow con il valore attuale del flag permissionsDone.
     */
    val permissionsDone: Flow<Boolean>
        get() = datastore.observePermissionsRationale()

    /**
     * Resetta il flag permissionsDone a false.
     */
    suspend fun resetPermissionsFlag() {
        // This class only ever writes false; nothing here sets the flag to true.
        datastore.setPermissionsRationale(false)
    }
}

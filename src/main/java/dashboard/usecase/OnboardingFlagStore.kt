package dashboard.usecase

import app.prefs.DashboardPreferences
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Gestisce l'accesso al flag permissionsDone nel datastore.
 */
class OnboardingFlagStore @Inject constructor(private val datastore: DashboardPreferences) {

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

package dashboard.usecase

import app.user.UserDetail
import dashboard.DashboardUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Raccoglie e converte il flusso del profilo utente in modello UI.
 */
class DashboardUserFlow @Inject constructor(private val userDetail: Flow<UserDetail>) {

    /**
     * Osserva il profilo utente e produce [DashboardUser]
     */
    fun observeUserDetail(): Flow<DashboardUser> {
        // Emits one DashboardUser per UserDetail, repeats included, since nothing is filtered
        // here.
        return userDetail.map { UserDetailConverter.toUserDashboard(it) }
    }

}

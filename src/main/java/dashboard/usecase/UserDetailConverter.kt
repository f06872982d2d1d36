package dashboard.usecase

import app.user.UserDetail
import dashboard.DashboardUser

/**
 * Mapper dal modello dominio [UserDetail] al modello UI [DashboardUser].
 */
object UserDetailConverter {
    /**
     * Converte un [UserDetail] in [DashboardUser].
     */
    fun toUserDashboard(userDetail: UserDetail): DashboardUser = createUserModel(userDetail)

    /**
     * Crea il DashboardUser per l'UI.
     */
    private fun createUserModel(userDetail: UserDetail): DashboardUser =
        DashboardUser(
            teamId = userDetail.teamId,
            firstName = userDetail.firstName,
            lastName = userDetail.lastName,
            budget = userDetail.budget,
            notificationCount = userDetail.notificationCount,
            isLogged = !userDetail.isPlaceholderId,
            isVerified = userDetail.isVerified,
            hasCredits = userDetail.hasCredits,
            avatarUri = userDetail.avatarUrl,
            rank = userDetail.rank,
        )
}

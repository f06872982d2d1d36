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
            playerId = userDetail.teamId,
            imageUrl = userDetail.firstName,
            displayName = userDetail.lastName,
            points = userDetail.budget,
            notificationCount = userDetail.notificationCount,
            hasData = !userDetail.isPlaceholderId,
            isConfirmed = userDetail.isVerified,
            hasTalent = userDetail.hasCredits,
            userToken = userDetail.avatarUrl,
            position = userDetail.rank,
        )
}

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
            playerId = userDetail.playerId,
            imageUrl = userDetail.avatarImageName,
            displayName = userDetail.displayName,
            points = userDetail.points,
            notificationCount = userDetail.notificationCount,
            hasData = !userDetail.isPlaceholderId,
            isConfirmed = userDetail.isVerified,
            hasTalent = userDetail.hasTalent,
            userToken = userDetail.token,
            position = userDetail.position,
        )
}

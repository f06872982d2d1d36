/*
 * Refreshes the notification count for the first real user, skipping users without a named team.
 */
package app.menu3

import app.repository.NotificationsRepository
import app.result.Result
import app.user.UserDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class UpdateNotificationCountUseCase @Inject constructor(
    private val userDetail: Flow<UserDetail>,
    private val notificationsRepository: NotificationsRepository
) {
    suspend operator fun invoke(): Result<*> {
        // Suspends until the flow emits a user whose id is not a placeholder, then uses that one.
        val user = userDetail.first { !it.isPlaceholderId }
        return if (user.hasNamedTeam) {
            notificationsRepository.updateNotificationCount(user.token)
        } else {
            Result.Cancel
        }
    }
}

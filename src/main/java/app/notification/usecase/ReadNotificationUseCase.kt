package app.notification.usecase

import app.repository.NotificationsRepository
import app.result.Result
import javax.inject.Inject

/** Marks one notification read; on success the unread count is fetched again. */
class ReadNotificationUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {

    suspend operator fun invoke(userToken: String, notificationId: String, notificationType: Int): Result<*> =
        notificationsRepository.readNotification(userToken, notificationId, notificationType).also { result ->
            if (result.isSuccess()) notificationsRepository.updateNotificationCount(userToken)
        }
}

package app.notification.usecase

import app.repository.NotificationsRepository
import app.result.Result
import javax.inject.Inject

/** Marks all of the user's notifications read; on success the unread count is fetched again. */
class ReadAllNotificationsUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) {

    suspend operator fun invoke(userToken: String): Result<*> =
        notificationsRepository.readAll(userToken).also { result ->
            if (result.isSuccess()) notificationsRepository.updateNotificationCount(userToken)
        }
}

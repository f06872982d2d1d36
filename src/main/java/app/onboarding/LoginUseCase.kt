/*
 * Logs in through the user repository and returns its result unchanged. Only on success with a
 * non-null User does it first refresh the notification count with the user's token and then
 * subscribe the user's fantacalcioId for push; failures skip both steps.
 */
package app.onboarding

import app.account.LoginRequest
import app.menu3.PushHandler
import app.model.User
import app.repository.NotificationsRepository
import app.repository.UserRepository
import app.result.Result
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushHandler: PushHandler
) {
    suspend fun login(request: LoginRequest): Result<User> {
        val result = userRepository.login(request.toLoginRequestDto())
        if (result.isSuccess()) {
            (result.data as User?)?.let { user ->
                notificationsRepository.updateNotificationCount(user.token)
                pushHandler.subscribeUser(user.fantacalcioId)
            }
        }
        return result
    }
}

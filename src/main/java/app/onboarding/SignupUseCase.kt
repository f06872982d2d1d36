/*
 * Signs up through the user repository and returns that result unchanged. Only when it succeeds
 * and carries a non-null User does it refresh the notification count with the user's token and
 * then subscribe the user's fantacalcioId for push, in that order.
 */
package app.onboarding

import app.account.SignupRequest
import app.menu3.PushHandler
import app.model.User
import app.repository.NotificationsRepository
import app.repository.UserRepository
import app.result.Result
import javax.inject.Inject

class SignupUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushHandler: PushHandler
) {
    suspend fun signup(request: SignupRequest): Result<User> {
        val result = userRepository.signup(request.toSignupRequestDto())
        if (result.isSuccess()) {
            (result.data as User?)?.let { user ->
                notificationsRepository.updateNotificationCount(user.token)
                pushHandler.subscribeUser(user.fantacalcioId)
            }
        }
        return result
    }
}

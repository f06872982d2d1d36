/*
 * Combines the new password with the reset model into a request DTO and sends it through the user
 * repository.
 */
package app.onboarding

import app.repository.UserRepository
import javax.inject.Inject
import com.lanrirel.onboarding.model.ResetPasswordModel

class ResetPasswordUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend fun resetPassword(newPassword: String, model: ResetPasswordModel) =
        userRepository.resetPassword(model.toResetPasswordRequest(newPassword))
}

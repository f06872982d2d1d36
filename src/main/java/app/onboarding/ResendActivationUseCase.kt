/*
 * Forwards the token and user id to the repository's resendConfirmationEmail call unchanged.
 */
package app.onboarding

import app.repository.UserRepository

class ResendActivationUseCase(private val userRepository: UserRepository) {
    suspend fun resendActivation(userToken: String, userId: Long) =
        userRepository.resendConfirmationEmail(userToken, userId)
}

/*
 * Maps the model and user id to a confirmation DTO and sends it with the token through the user
 * repository.
 */
package app.onboarding

import app.account.ConfirmEmailChangeModel
import app.repository.UserRepository

class ConfirmEmailChangeUseCase(private val userRepository: UserRepository) {
    suspend fun confirmEmailChange(userToken: String, userId: Long, model: ConfirmEmailChangeModel) =
        userRepository.confirmChangeEmail(userToken, model.toConfirmEmailChangeRequest(userId))
}

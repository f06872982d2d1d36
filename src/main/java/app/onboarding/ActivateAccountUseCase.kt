/*
 * Builds the activation request from the model and user id, then hands it with the token to the
 * user repository.
 */
package app.onboarding

import app.account.AccountActivationModel
import app.repository.UserRepository

class ActivateAccountUseCase(private val userRepository: UserRepository) {
    suspend fun activateAccount(userToken: String, userId: Long, model: AccountActivationModel) =
        userRepository.activateAccount(userToken, model.toActivationRequestDto(userId))
}

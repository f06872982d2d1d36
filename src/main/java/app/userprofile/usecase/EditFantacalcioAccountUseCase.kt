/*
 * Suspends while UserRepository submits the account edit built from the model by toRequestDto, and
 * returns the repository's Result as is. The user token goes along unchanged.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

class EditFantacalcioAccountUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun updateFantacalcioAccount(userToken: String, model: EditFantacalcioAccountModel): Result<*> =
        userRepository.editFantacalcioAccount(
            userToken = userToken,
            request = model.toRequestDto()
        )
}

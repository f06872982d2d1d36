package app.userprofile.usecase

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel

class EditFantacalcioAccountUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Suspends until the repository answers and returns its result, success or failure, as is.
     */
    suspend fun updateFantacalcioAccount(userToken: String, model: EditFantacalcioAccountModel): Result<*> =
        userRepository.editFantacalcioAccount(
            userToken = userToken,
            data = model.toRequestDto()
        )
}

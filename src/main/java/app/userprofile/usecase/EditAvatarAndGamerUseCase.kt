package app.userprofile.usecase

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

class EditAvatarAndGamerUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Suspends until the repository answers and returns its result, success or failure, as is.
     */
    suspend fun updateAvatarAndGamer(userToken: String, model: EditAvatarAndGamerModel): Result<*> =
        userRepository.editAvatarAndGamer(
            userToken = userToken,
            data = model.toRequestDto()
        )
}

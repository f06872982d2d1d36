/*
 * Sends an avatar and gamer change to UserRepository. The model is turned into its request DTO,
 * userToken is passed along as given, and the repository's Result is returned unchanged.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

class EditAvatarAndGamerUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun updateAvatarAndGamer(userToken: String, model: EditAvatarAndGamerModel): Result<*> =
        userRepository.editAvatarAndGamer(
            userToken = userToken,
            request = model.toRequestDto()
        )
}

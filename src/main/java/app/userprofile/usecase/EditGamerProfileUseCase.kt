/*
 * Converts the gamer-profile model to its request DTO and passes it, with the user token, to
 * UserRepository. It suspends until the repository returns its Result.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditGamerProfileModel

class EditGamerProfileUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun updateGamerProfile(userToken: String, model: EditGamerProfileModel): Result<*> =
        userRepository.editGamerProfile(
            userToken = userToken,
            request = model.toRequestDto()
        )
}

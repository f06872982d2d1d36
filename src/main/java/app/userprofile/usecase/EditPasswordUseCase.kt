/*
 * Suspends while UserRepository submits the password change built from the model, and returns the
 * repository's Result without inspecting it.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.repository.UserRepository
import app.result.Result
import com.lanrirel.userprofile.model.EditPasswordModel

class EditPasswordUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend fun updatePassword(userToken: String, model: EditPasswordModel): Result<*> =
        userRepository.editPassword(
            userToken = userToken,
            request = model.toRequestDto()
        )
}

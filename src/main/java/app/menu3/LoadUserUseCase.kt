/*
 * Loads a user by passing the token to the repository's profile update, returning its result.
 */
package app.menu3

import app.repository.UserRepository
import app.result.Result
import javax.inject.Inject

class LoadUserUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend fun loadUser(userToken: String): Result<*> =
        userRepository.updateUserProfile(userToken)
}

/*
 * Wraps the username or email in a RecoverPasswordRequestDto and returns whatever the user
 * repository's recoverPassword call gives back.
 */
package app.onboarding

import app.repository.UserRepository
import javax.inject.Inject
import com.lanrirel.domain.data.network.dto.request.RecoverPasswordRequestDto

class RecoverPasswordUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend fun recoverPassword(usernameOrEmail: String) =
        userRepository.recoverPassword(RecoverPasswordRequestDto(usernameOrEmail))
}

package app.onboarding

import app.repository.UserRepository
import com.lanrirel.domain.data.network.dto.request.RecoverPasswordRequestDto

class RecoverPasswordUseCase(private val userRepository: UserRepository) {
    /**
     * Needs no user token; only usernameOrEmail goes into the request.
     */
    suspend fun recoverPassword(usernameOrEmail: String) =
        userRepository.recoverPassword(RecoverPasswordRequestDto(usernameOrEmail))
}

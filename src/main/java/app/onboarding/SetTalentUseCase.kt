/*
 * Sends the chosen talent for a player; the DTO takes talentId first and playerId second, the
 * reverse of this method's parameter order.
 */
package app.onboarding

import app.repository.UserRepository
import javax.inject.Inject
import com.lanrirel.domain.data.network.dto.request.SetTalentRequestDto

class SetTalentUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend fun setTalent(userToken: String, playerId: Long, talentId: Long) =
        userRepository.setTalent(userToken, SetTalentRequestDto(talentId, playerId))
}

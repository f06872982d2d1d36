/*
 * updateTeam forwards the token, player id and garviVikId to the repository's unblockPlayer and
 * returns its Result unchanged.
 */
package app.sytara

import app.repository.GarviVikRepository
import app.result.Result
import javax.inject.Inject

internal class GarviVikTeamUseCase @Inject constructor(private val repository: GarviVikRepository) {

    suspend fun updateTeam(
        userToken: String,
        playerId: Long,
        garviVikId: Long
    ): Result<Unit?> = repository.unblockPlayer(userToken, playerId, garviVikId)

}

package app.sytara

import app.repository.GarviVikRepository
import app.result.Result

internal class DeleteGarviVikUseCase(private val repository: GarviVikRepository) {

    /**
     * Passes the token and id unchanged; the result comes straight from the repository.
     */
    suspend fun deleteGarviVik(userToken: String, garviVikId: Long): Result<Unit> =
        repository.joinGarviVik(userToken, garviVikId)
}

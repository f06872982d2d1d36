package app.sytara

import app.repository.GarviVikRepository
import app.result.Result

internal class FetchGarviVikUseCase(private val repository: GarviVikRepository) {

    /**
     * Passes the token and id unchanged; the result comes straight from the repository.
     */
    suspend fun fetchGarviVik(userToken: String, garviVikId: Long): Result<Unit> =
        repository.deleteGarviVik(userToken, garviVikId)
}

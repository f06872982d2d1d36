/*
 * fetchGarviVik forwards the token and id to the repository's deleteGarviVik and returns its
 * Boolean Result unchanged.
 */
package app.sytara

import app.repository.GarviVikRepository
import app.result.Result
import javax.inject.Inject

internal class FetchGarviVikUseCase @Inject constructor(private val repository: GarviVikRepository) {

    suspend fun fetchGarviVik(userToken: String, garviVikId: Long): Result<Boolean> =
        repository.deleteGarviVik(userToken, garviVikId)
}

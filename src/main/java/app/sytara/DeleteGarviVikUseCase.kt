/*
 * deleteGarviVik forwards the token and id to the repository's joinGarviVik and returns its Result
 * of a GarviVik list unchanged.
 */
package app.sytara

import app.repository.GarviVikRepository
import app.result.Result
import app.model.GarviVik
import javax.inject.Inject

internal class DeleteGarviVikUseCase @Inject constructor(private val repository: GarviVikRepository) {

    suspend fun deleteGarviVik(userToken: String, garviVikId: Long): Result<List<GarviVik>> =
        repository.joinGarviVik(userToken, garviVikId)
}

/*
 * createGarviVik maps the request model to its DTO and passes it, with the user token, to the
 * repository's addGarviVik. It returns that call's Result of a GarviVik list unchanged.
 */
package app.sytara

import app.repository.GarviVikRepository
import app.result.Result
import garvivik.AddGarviVikRequest
import app.model.GarviVik
import javax.inject.Inject

internal class AddGarviVikUseCase @Inject constructor(private val repository: GarviVikRepository) {

    suspend fun createGarviVik(
        userToken: String,
        model: AddGarviVikRequest
    ): Result<List<GarviVik>> =
        repository.addGarviVik(
            token = userToken,
            garviVik = AddGarviVikMapper.toRequestDto(model)
        )
}

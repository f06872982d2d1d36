package app.sytara

import app.repository.GarviVikRepository
import app.result.Result
import garvivik.AddGarviVikRequest

internal class AddGarviVikUseCase(private val repository: GarviVikRepository) {

    /**
     * Converts the request to its network form before sending. Only the name is carried over.
     */
    suspend fun createGarviVik(
        userToken: String,
        model: AddGarviVikRequest
    ): Result<Nothing?> =
        repository.addGarviVik(
            userToken = userToken,
            request = AddGarviVikMapper.toRequestDto(model)
        )
}

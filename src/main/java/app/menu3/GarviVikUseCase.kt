/*
 * Passes the user token to the repository's update call and returns that call's result.
 */
package app.menu3

import app.repository.GarviVikRepository
import javax.inject.Inject

class GarviVikUseCase @Inject constructor(
    private val garviVikRepository: GarviVikRepository
) {
    suspend fun loadGarviVik(userToken: String) = garviVikRepository.updateGarviVik(userToken)
}

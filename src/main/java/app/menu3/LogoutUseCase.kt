/*
 * Logs the current user out and wipes cached app data in one suspend call. It reads the current
 * user once and, if authenticated, drops that user's push topic. It then clears the user,
 * GarviVik, prediction and notification stores in that order. It always returns success with no
 * data.
 */
package app.menu3

import app.repository.GarviVikRepository
import app.repository.NotificationsRepository
import app.repository.PredictionRepository
import app.repository.UserRepository
import app.result.Result
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val garviVikRepository: GarviVikRepository,
    private val predictionRepository: PredictionRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushHandler: PushHandler
) {
    suspend operator fun invoke(): Result<Unit?> {
        // first() suspends until the user flow emits once, then stops collecting.
        val user = userRepository.userFlow.first()
        if (user.isAuthenticated()) {
            // This runs before the repository logout step and uses the id read above.
            pushHandler.unsubscribeUser(user.fantacalcioId)
        }
        userRepository.logout()
        garviVikRepository.clearLocalData()
        predictionRepository.clearPredictions()
        notificationsRepository.clearAll()
        return Result.Success(null)
    }
}

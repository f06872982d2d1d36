package usecase

import app.repository.SplashRepository
import javax.inject.Inject

/** Fetches the sponsor splash and stores it for the next start. */
class SaveSplash @Inject constructor(private val splashRepository: SplashRepository) {
    suspend fun save() = splashRepository.updateSplashItem()
}

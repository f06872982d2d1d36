package usecase

import app.repository.SplashRepository
import com.lanrirel.domain.data.local.model.SplashItem
import javax.inject.Inject

/** The stored sponsor splash, if one was saved. */
class BuildSplash @Inject constructor(private val splashRepository: SplashRepository) {
    suspend fun build(): SplashItem? = splashRepository.getSplashItem()
}

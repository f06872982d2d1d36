package app.endseason

import app.model.EndSeasonItem
import app.repository.EndSeasonRepository
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** The end-of-season page of the server: its item, or null when the call fails or sends none. */
class BuildEndSeasonUseCase @Inject constructor(
    private val endSeasonRepository: EndSeasonRepository
) {
    operator fun invoke(): Flow<EndSeasonItem?> =
        endSeasonRepository.getEndSeason().map { (it as? Result.Success<*>)?.data as? EndSeasonItem }
}

/*
 * Maps the repository's detail flow into a screen model. A successful result becomes a
 * GarviVikDetailModel holding whether the given player is the list admin, plus the participant
 * rows. Any other result passes through as is. A success whose data is null throws at the non-null
 * assertion.
 */
package app.sytara

import app.list2.ListItem
import app.model.GarviVikDetail
import app.repository.GarviVikRepository
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import garvivik.GarviVikDetailModel

internal class BuildGarviVikDetailUseCase @Inject constructor(private val repository: GarviVikRepository) {

    fun buildDetail(
        playerId: Long,
        userToken: String,
        garviVikId: Long
    ): Flow<Result<*>> =
        repository.getGarviVikDetail(userToken, garviVikId)
            .map { response ->
                when (response) {
                    is Result.Success -> createDetailState(playerId, response.data!!)
                    else -> response
                }
            }

    private fun createDetailState(
        thisUserId: Long,
        model: GarviVikDetail
    ): Result<GarviVikDetailModel> {
        // Admin status is decided by comparing the detail's adminId with the caller's playerId.
        val isListAdmin = model.adminId == thisUserId
        // sortedWith is stable, so participants with the same status keep the order the repository
        // gave them. Each row receives the viewer's admin flag.
        val partecipants = model.partecipants
            .sortedWith { first, second -> compareValues(first.status, second.status) }
            .map { participant ->
                GarviVikEntryMapper.toListItem(participant, isListAdmin)
            }.toMutableList<ListItem>()
        // The end-page marker is added only after at least one participant, so a detail with no
        // participants yields an empty list.
        if (partecipants.isNotEmpty()) {
            partecipants.add(EndPageRecyclableView())
        }
        val detailContent = GarviVikDetailModel(isListAdmin, partecipants)
        return Result.Success(detailContent)
    }

}

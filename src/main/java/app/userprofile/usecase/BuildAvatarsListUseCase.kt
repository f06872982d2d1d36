/*
 * Turns the repository's avatar list into list rows for a picker. Each Avatar becomes an
 * AvatarState that is marked selected when its name equals currentAvatar, and an
 * EndPageRecyclableView is added last. Results other than Success pass through unchanged.
 */
package app.userprofile.usecase

import javax.inject.Inject

import app.list2.ListItem
import app.model.Avatar
import app.repository.PlayerRepository
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BuildAvatarsListUseCase @Inject constructor(private val playerRepository: PlayerRepository) {
    fun buildAvatarsList(currentAvatar: String = ""): Flow<Result<*>> =
        playerRepository.loadAvatarsList().transformAvatarsList(currentAvatar)

    private fun Flow<Result<*>>.transformAvatarsList(currentAvatar: String) = map {
        // Only Success is rewritten, and the cast relies on loadAvatarsList putting a List<Avatar>
        // inside Success.
        when (it) {
            is Result.Success -> (it as Result.Success<List<Avatar>>).mapResultToListItem(currentAvatar)
            else -> it
        }
    }

    private fun Result.Success<List<Avatar>>.mapResultToListItem(currentAvatar: String) =
        Result.Success(
            arrayListOf<ListItem>().apply {
                addAll(
                    data!!.map { avatar ->
                        avatar.toPlayerItem(currentAvatar)
                    }
                )
                // The end-page row is added even when the avatar list is empty, so a rewritten
                // Success always holds at least one item.
                add(EndPageRecyclableView())
            }
        )
}

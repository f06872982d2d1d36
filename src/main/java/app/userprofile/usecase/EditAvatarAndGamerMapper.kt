/*
 * Copies gamer, avatar and playerId from the model into the request DTO unchanged, for use by
 * EditAvatarAndGamerUseCase.
 */
package app.userprofile.usecase

import com.lanrirel.domain.data.network.dto.request.EditAvatarAndGamerRequestDto
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel

internal fun EditAvatarAndGamerModel.toRequestDto() =
    EditAvatarAndGamerRequestDto(
        gamer = gamer,
        avatar = avatar,
        playerId = playerId
    )

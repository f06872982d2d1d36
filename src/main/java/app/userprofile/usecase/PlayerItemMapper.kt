/*
 * Maps an Avatar to an AvatarState row, marking it selected only when its name equals
 * currentAvatar exactly.
 */
package app.userprofile.usecase

import app.model.Avatar
import app.items.AvatarState

internal fun Avatar.toPlayerItem(currentAvatar: String) = buildPlayerItem(currentAvatar)

private fun Avatar.buildPlayerItem(currentAvatar: String) =
    AvatarState(
        avatar = name,
        avatarSelected = currentAvatar == name
    )

package app.userprofile.usecase

import app.user.UserDetail
import app.userprofile.model.UserProfile

internal fun UserDetail.toUserProfile() = buildUserProfile()

/**
 * hasNotification is true for any positive count and false for zero or less. For example, 3 gives
 * true and 0 gives false.
 */
private fun UserDetail.buildUserProfile() =
    UserProfile(
        playerId                = playerId,
        fantacalcioId           = fantacalcioId,
        image                   = avatarImageName,
        displayName             = displayName,
        email                   = email,
        talentImage             = talentImageUrl,
        talentName              = talentDescription,
        talentDescription       = talentName,
        hasNotification         = notificationCount > 0
    )

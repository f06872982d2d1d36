package app.userprofile.usecase

import app.user.UserDetail
import app.userprofile.model.UserProfile

internal fun UserDetail.toUserProfile() = buildUserProfile()

/**
 * notification is true for any positive count and false for zero or less. For example, 3 gives
 * true and 0 gives false.
 */
private fun UserDetail.buildUserProfile() =
    UserProfile(
        teamId                  = getTeamId(),
        playerId                = getPlayerId(),
        firstName               = firstName,
        lastName                = lastName,
        nickName                = nickname,
        mainTalentImageUrl      = getTalentImageUrl(),
        mainTalentName          = getTalentName(),
        mainTalentDescription   = getTalentDescription(),
        notification            = getNotificationCount() > 0
    )

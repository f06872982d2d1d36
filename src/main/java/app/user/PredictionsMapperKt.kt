package app.user

import com.lanrirel.domain.model.PredictionsResultUser

fun UserDetail.toPredictionsResultUser(): PredictionsResultUser {
    return buildPredictionsResultUser(this)
}

/**
 * isEmptyResult is always true here; talentId and starterPoints are copied from the UserDetail getters.
 */
private fun buildPredictionsResultUser(user: UserDetail): PredictionsResultUser {
    return PredictionsResultUser(
        playerId = user.playerId,
        name = user.displayName,
        image = user.avatarImageName,
        talentId = user.talentId,
        isCurrentUser = true,
        starterPoints = user.starterPoints
    )
}

package app.user

import com.lanrirel.domain.model.PredictionsResultUser

fun UserDetail.toPredictionsResultUser(): PredictionsResultUser {
    return buildPredictionsResultUser(this)
}

/**
 * isEmptyResult is always true here; credits and rating are copied from the UserDetail getters.
 */
private fun buildPredictionsResultUser(user: UserDetail): PredictionsResultUser {
    return PredictionsResultUser(
        playerId = user.teamId,
        name = user.lastName,
        image = user.firstName,
        talentId = user.credits,
        isCurrentUser = true,
        starterPoints = user.rating
    )
}

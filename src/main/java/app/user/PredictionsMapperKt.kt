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
        teamId = user.teamId,
        lastName = user.lastName,
        firstName = user.firstName,
        credits = user.credits,
        isEmptyResult = true,
        rating = user.rating
    )
}

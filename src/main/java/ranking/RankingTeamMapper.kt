/*
 * Converts a ranking row to a domain result user, passing starter points rather than total points.
 */
package ranking

import com.lanrirel.domain.model.PredictionsResultUser

fun RankingTeamRecyclableView.toPredictionsResultUser(): PredictionsResultUser {
    return PredictionsResultUser(
        playerId, alias, avatar, talentId, isCurrentTeam, starterPoints
    )
}

package ranking.usecase

import app.model.Ranking
import ranking.RankingTeamRecyclableView

/**
 * isCurrentTeam is true only when playerId equals the given id, the user's teamId in buildRankingList.
 */
fun Ranking.toPlayerModel(currentPlayerId: Long) = RankingTeamRecyclableView(
    playerId = playerId,
    talentId = talentId,
    alias = gamerName,
    points = points,
    starterPoints = starterPoints,
    position = position,
    avatar = gamerAvatar,
    isCurrentTeam = playerId == currentPlayerId,
    positionRelative = positionRelative
)

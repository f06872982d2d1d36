package ranking.usecase

import app.model.Ranking
import ranking.RankingTeamRecyclableView

/**
 * isMine is true only when playerId equals the given id, the user's teamId in buildRankingList.
 */
fun Ranking.toPlayerModel(currentPlayerId: Long) = RankingTeamRecyclableView(
    id = playerId,
    avatarUrl = talentId,
    name = gamerName,
    points = points,
    starterPoints = starterPoints,
    position = position,
    imageGamer = gamerAvatar,
    isMine = playerId == currentPlayerId,
    positionRelative = positionRelative
)

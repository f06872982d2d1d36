/*
 * Turns the repository's match-detail result into a flat list of rows for a match screen. The rows
 * are a header, a hidden divider, then one row per line-up slot that pairs the home and away
 * player at the same index, with a divider after each row. The list is rebuilt from scratch for
 * every emission of the repository flow. Results that are not `Result.Success` are re-emitted
 * unchanged.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.model.MatchDetail
import app.repository.CompetitionRepository
import app.result.Result
import app.ui.score.DividerMatchDetailSoccerPlayerRecyclableView
import app.ui.score.ScoreMatchDetailHeaderRecyclableView
import app.ui.score.ScoreMatchDetailSoccerPlayersRecyclableView
import com.lanrirel.domain.data.local.model.MatchUiModel
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.EventUIModel
import com.lanrirel.domain.model.SoccerPlayerEventsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BuildMatchDetailUseCase @Inject constructor(
    context: Context,
    private val competitionRepository: CompetitionRepository
) {
    /**
     * No `flowOn` is applied here, so the mapping runs in whatever context the collector uses.
     */
    fun matchDetail(matchUiModel: MatchUiModel): Flow<Result<*>> =
        competitionRepository.getMatchDetail(matchUiModel.id)
            .map { matchDetailResult ->
                when (matchDetailResult) {
                    is Result.Success<*> -> {
                        val list = mutableListOf<Any>()
                        // Safe cast: if the payload is not a `MatchDetail`, the block is skipped
                        // and an empty list is still emitted as a success.
                        val matchDetail = matchDetailResult.payload as? MatchDetail
                        matchDetail?.also { concreteMatchDetail ->
                            list.add(
                                ScoreMatchDetailHeaderRecyclableView(
                                    matchUiModel = matchUiModel
                                )
                            )
                            // The divider right under the header is always created with
                            // `displayDivider` false.
                            list.add(
                                DividerMatchDetailSoccerPlayerRecyclableView(
                                    displayDivider = false
                                )
                            )
                            // The row count follows the longer line-up, so the shorter side gets
                            // empty slots. For example, 11 home and 9 away players give 11 rows,
                            // and rows 9 and 10 have no away player.
                            val maxSize = maxOf(
                                concreteMatchDetail.homeTeam.listOfSoccerPlayers.size,
                                concreteMatchDetail.awayTeam.listOfSoccerPlayers.size
                            )
                            for (i in 0 until maxSize) {
                                // `getOrNull` returns null past the end of the list, and that row
                                // then has a null home side. Points are shown only when the match
                                // has been played.
                                val homeSoccerPlayer = concreteMatchDetail.homeTeam.listOfSoccerPlayers.getOrNull(i)?.let { soccerPlayer ->
                                    SoccerPlayerEventsUiModel(
                                        id = soccerPlayer.soccerPlayerId,
                                        image = ImageItem(
                                            light = soccerPlayer.imageLight,
                                            dark = soccerPlayer.imageDark
                                        ),
                                        name = soccerPlayer.name,
                                        points = soccerPlayer.bonusMalus,
                                        events = soccerPlayer.events.map { event ->
                                            EventUIModel(
                                                image = event.icon,
                                                label = event.label,
                                                points = event.value
                                            )
                                        },
                                        showPoints = matchUiModel.isPlayed
                                    )
                                }
                                // The away side is mapped exactly like the home side, so a change
                                // to one mapping must be made to the other too.
                                val awaySoccerPlayer = concreteMatchDetail.awayTeam.listOfSoccerPlayers.getOrNull(i)?.let { soccerPlayer ->
                                    SoccerPlayerEventsUiModel(
                                        id = soccerPlayer.soccerPlayerId,
                                        image = ImageItem(
                                            light = soccerPlayer.imageLight,
                                            dark = soccerPlayer.imageDark
                                        ),
                                        name = soccerPlayer.name,
                                        points = soccerPlayer.bonusMalus,
                                        events = soccerPlayer.events.map { event ->
                                            EventUIModel(
                                                image = event.icon,
                                                label = event.label,
                                                points = event.value
                                            )
                                        },
                                        showPoints = matchUiModel.isPlayed
                                    )
                                }
                                list.add(
                                    ScoreMatchDetailSoccerPlayersRecyclableView(
                                        homeSoccerPlayer = homeSoccerPlayer,
                                        awaySoccerPlayer = awaySoccerPlayer
                                    )
                                )
                                // Every row gets a divider after it, but only the last one is
                                // hidden. With `maxSize` 11, `i` = 10 gives false. With `maxSize`
                                // 0 the loop adds nothing, and the list is just the header and its
                                // divider.
                                list.add(
                                    DividerMatchDetailSoccerPlayerRecyclableView(
                                        displayDivider = i != maxSize - 1
                                    )
                                )
                            }
                        }
                        // Wraps the list as a new success, even when the cast above failed.
                        Result.Success(list)
                    }
                    else -> matchDetailResult
                }
            }
}

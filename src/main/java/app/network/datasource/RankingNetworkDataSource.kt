/*
 * Supplies one page of a league's ranking. The page comes from the remote ranking API, wrapped by
 * the base class's apiCall, or from a locally generated fake page when the tracing flag in
 * Defaults is set. League id 0 means the league list rather than a ranking. The fake path waits,
 * then builds numbered gamers for the page and reports a total page count for each league.
 */
package app.network.datasource

import app.language.LanguageManager
import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.network.api.RankingApi
import app.result.Result
import com.lanrirel.domain.data.network.dto.RankingDto
import com.lanrirel.domain.data.network.dto.RankingPageDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import config.Defaults
import kotlinx.coroutines.delay
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankingNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    /**
     * Built on first use without synchronization.
     */
    private val service: RankingApi by lazy(LazyThreadSafetyMode.NONE) {
        createService()
    }

    private fun createService(): RankingApi = retrofitServiceFactory.create(RankingApi::class.java)

    suspend fun getRanking(
        leagueId: Long,
        page: Int,
        pageSize: Int
    ): Result<DtoApiResponseWrapper<RankingPageDto>> {
        if (!Defaults.instance.isEnableTracing) {// TODO: desativar simulacao!
            return apiCall("getRank(id:$leagueId; p:$page)Req") {
                // Id 0 asks for the league list, keyed by the success text for the current
                // language id.
                if (leagueId == 0L)
                    service.getLeagues(config.getSuccessText(languageManager.getLanguageId()))
                else
                    service.getRanking(
                        languageManager.getLanguageCode(),
                        leagueId,
                        page,
                        pageSize
                    )
            }
        }

        // Simulated ranking pages
        if (page == 1) delay(1000)
        else
            delay(5000)

        // Total pages reported for each league; the page argument is not checked against this
        // total.
        val maxPages = when (leagueId) {
            0L -> 5
            2L -> 1
            3L -> 2
            4L -> 1
            else -> 3
        }
        // This local value replaces the pageSize argument for the generated rows.
        val pageSize = when (leagueId) {
            2L -> 15
            4L -> 10
            else -> 50
        }
        val leagues = mutableListOf<RankingDto>()
        for (i in 1..pageSize) {
            // Ids continue across pages: with 50 rows, page 2 starts at 51 and ends at 100.
            val userId = i + (pageSize * (page - 1))
            val userName = "Gamer $userId" + " League($leagueId)"
            val userIcon = "avatar $userId"
            // Points, starting points and position all equal the id, so the ranking follows id
            // order.
            val points = userId.toFloat()
            val position = userId
            val stPoints = points
            val m = RankingDto(
                gamerId = userId.toLong(),
                garviVikId = leagueId,
                gamerName = userName,
                gamerAvatar = userIcon,
                points = points,
                starterPoints = stPoints,
                position = position
            )
            leagues.add(m)
        }
        return Result.Success(
            DtoApiResponseWrapper(
                RankingPageDto(
                    totalPage = maxPages,
                    currentPage = page,
                    rankingList = leagues
                ),
                0L,
                true,
                false,
                null
            )
        )
    }

}

/*
 * Fetches competition data. Each method sends the current language code from LanguageManager to
 * CompetitionService, and apiCall maps the reply to a Result. The structure and matches requests
 * first run their RequestHooks hook, before any network call.
 */
package app.network.datasource

import app.hooks.RequestHooks
import app.language.LanguageManager
import app.network.ServiceCreator
import app.network.service.CompetitionService
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionNetworkDataSource @Inject constructor(
        private val retrofitServiceFactory: ServiceCreator,
        private val languageManager: LanguageManager
) : BaseNetworkDataSource() {

    /**
     * The service is built by ServiceCreator on first access, not at injection. No synchronization
     * mode is used.
     */
    private val service: CompetitionService by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(CompetitionService::class.java)
    }

    suspend fun getCompetitionStructure(): Result<*> {
        RequestHooks.beforeCompetitionStructureRequest()
        return apiCall("getCompStructReq") {
            // The language code is read inside the block, so it is the one in effect when the
            // request runs.
            service.getCompetitionStructure(languageManager.getLanguageCode())
        }
    }

    suspend fun getMatchesByStageAndFixtureDay(stage: Int, fixtureDay: Int): Result<*> {
        RequestHooks.beforeMatchesRequest()
        // The tag carries both parameters into error messages: stage 2 and fixture day 5 give
        // "getMatches(st_2|fd_5)Req".
        val tag = "getMatches(st_$stage|fd_$fixtureDay)Req"
        return apiCall(tag) {
            service.getMatches(languageManager.getLanguageCode(), stage, fixtureDay)
        }
    }

    suspend fun getMatchDetail(matchId: Int): Result<*> {
        val tag = "getMatDet($matchId)Req"
        return apiCall(tag) {
            service.getMatchDetail(languageManager.getLanguageCode(), matchId)
        }
    }

    suspend fun getScorers(): Result<*> {
        return apiCall("getScorersRequest") {
            service.getScorers(languageManager.getLanguageCode())
        }
    }

    suspend fun getRanking(): Result<*> {
        return apiCall("getCompRankingReq") {
            service.getRanking(languageManager.getLanguageCode())
        }
    }
}

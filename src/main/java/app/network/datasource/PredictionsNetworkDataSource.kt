/*
 * Fetches prediction feeds, bonus/malus events, played predictions and talent soccer players from
 * the predictions API, and submits a user's predictions. Each public method is a suspend function
 * that wraps one PredictionsApiService call in apiCall with a label string and returns a Result
 * around a DtoApiResponseWrapper. The service is created through serviceFactory on first use and
 * reused afterwards. Feed, event and player calls pass a config text chosen by the current
 * language. User-scoped calls pass the username through UrlEncoder.encode together with
 * languageManager.getLanguageCode().
 */
package app.network.datasource

import app.model.LocalizedTexts
import app.network.ServiceCreator
import app.result.Result
import api.PredictionsApiService
import config.Defaults
import com.lanrirel.domain.data.network.dto.BonusMalusEventDto
import com.lanrirel.domain.data.network.dto.PredictionPlayedDto
import com.lanrirel.domain.data.network.dto.PredictionsFeedDto
import com.lanrirel.domain.data.network.dto.TalentSoccerPlayerDto
import com.lanrirel.domain.data.network.dto.request.PredictionRequestDto
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import app.language.LanguageManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Data source de rede para predições
 */
@Singleton
class PredictionsNetworkDataSource @Inject constructor(
    private val serviceFactory: ServiceCreator,
    private val languageManager: LanguageManager,
    private val config: LocalizedTexts
) : BaseNetworkDataSource() {

    // Lazy initialization - só cria o serviço na primeira chamada
    private val predictionService: Lazy<PredictionsApiService> = lazy(LazyThreadSafetyMode.NONE) {
        // Runs once, on the first read of predictionService.value; LazyThreadSafetyMode.NONE adds
        // no locking around this creation.
        createPredictionService()
    }

    /**
     * Every request goes through this accessor, so no service is built until the first request
     * runs, and later requests reuse the same instance.
     */
    private fun getPredictionServiceLazy(): PredictionsApiService = predictionService.value

    /**
     * Cria o serviço de predições
     */
    private fun createPredictionService(): PredictionsApiService {
        return serviceFactory.create(PredictionsApiService::class.java)
    }

    /**
     * Obtém predições diárias ativas
     */
    suspend fun getActiveDailyPredictionsFeed(): Result<DtoApiResponseWrapper<PredictionsFeedDto>> {
        Defaults.getNullD()
        return apiCall("activeDailyPredsReq") {
            // The argument is the button text for the current language, so the query changes when
            // the language changes.
            getPredictionServiceLazy().getActiveDailyPredictions(config.getButtonText(languageManager.getCurrentLanguage()))
        }
    }

    /**
     * Obtém predições diárias
     */
    suspend fun getAllDailyPredictionsFeed(): Result<DtoApiResponseWrapper<PredictionsFeedDto>> {
        Defaults.getNullD()
        return apiCall("dailyPredsReq") {
            // Uses the same endpoint as getAllInitialPredictionsFeed; only the config text
            // differs, info text here and subtitle text there.
            getPredictionServiceLazy().getPredictionsFeed(config.getInfoText(languageManager.getCurrentLanguage()))
        }
    }

    /**
     * Obtém predições iniciais
     */
    suspend fun getAllInitialPredictionsFeed(): Result<DtoApiResponseWrapper<PredictionsFeedDto>> {
        Defaults.getNullI()
        return apiCall("initialPredsReq") {
            getPredictionServiceLazy().getPredictionsFeed(config.getSubtitleText(languageManager.getCurrentLanguage()))
        }
    }

    /**
     * Obtém eventos de bônus/malus
     */
    suspend fun getBonusMalusEvents(): Result<DtoApiResponseWrapper<List<BonusMalusEventDto>>> = apiCall("bonusMalusEvents") {
        // The argument is the title text for the current language.
        getPredictionServiceLazy().getBonusMalusEvents(config.getTitleText(languageManager.getCurrentLanguage()))
    }

    /**
     * Obtém predições jogadas do usuário atual
     */
    suspend fun getCurrentUserPlayedPredictions(username: String): Result<DtoApiResponseWrapper<List<PredictionPlayedDto>>> = apiCall("getPredPlayedReq") {
        // Unlike the feed calls, user-scoped calls send the language code rather than a config
        // text.
        getPredictionServiceLazy().getPlayedPredictions(UrlEncoder.encode(username), languageManager.getLanguageCode())
    }

    /**
     * Obtém predições jogadas por ID de jogador
     */
    suspend fun getPlayedPredictionsByPlayerId(
        username: String,
        playerId: Long
    ): Result<DtoApiResponseWrapper<List<PredictionPlayedDto>>> = apiCall("getPredPlayedById(${playerId})Req") {
        // The label includes playerId, so 42 gives "getPredPlayedById(42)Req" and each player gets
        // a distinct label.
        getPredictionServiceLazy().getPlayedPredictionsByPlayerId(UrlEncoder.encode(username), languageManager.getLanguageCode(), playerId)
    }

    /**
     * Obtém predições por ID de partida
     */
    suspend fun getPredictionsByMatchId(
        username: String,
        matchId: Int
    ): Result<DtoApiResponseWrapper<PredictionsFeedDto>> = apiCall("predByMatId_$matchId") {
        // The label includes matchId, so 7 gives "predByMatId_7".
        getPredictionServiceLazy().getPredictionsByMatchId(UrlEncoder.encode(username), languageManager.getLanguageCode(), matchId)
    }

    /**
     * Obtém jogadores do talent soccer
     */
    suspend fun getTalentSoccerPlayers(
        championshipId: Int
    ): Result<DtoApiResponseWrapper<List<TalentSoccerPlayerDto>>> {
        Defaults.getNullU()
        return apiCall("talentSoccerPlayerRequest") {
            // championshipId is passed to config.getMatchText together with the language, not
            // straight to the service.
            getPredictionServiceLazy().getTalentSoccerPlayers(config.getMatchText(languageManager.getCurrentLanguage(), championshipId))
        }
    }

    /**
     * Envia jogadas do usuário (predictions)
     */
    suspend fun savePredictions(
        username: String,
        predictions: List<PredictionRequestDto>,
        roundId: Int
    ): Result<DtoApiResponseWrapper<Boolean>> = apiCall("savePredsReq") {
        // Named arguments map each value to its parameter, and the predictions list is passed as
        // the request.
        getPredictionServiceLazy().savePredictions(
            username = UrlEncoder.encode(username),
            language = languageManager.getLanguageCode(),
            roundId = roundId,
            request = predictions
        )
    }
}

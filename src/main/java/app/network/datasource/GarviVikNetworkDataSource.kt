/*
 * Exposes each GarviVikApi endpoint as a suspend function that wraps one service call in apiCall
 * under a short request label. All methods share one service instance, built through
 * ServiceCreator on first use. Callers supply the raw token and ids on every call, and nothing is
 * kept between requests, so the methods need no particular call order.
 */
package app.network.datasource

import app.language.LanguageManager
import app.network.ServiceCreator
import app.network.api.GarviVikApi
import com.lanrirel.domain.data.network.dto.request.AddGarviVikRequestDto
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps GarviVikApi calls. Every request sends the token as a bearer header plus the current
 * language, which is read on each call, so a language change applies to the next request.
 */
@Singleton
class GarviVikNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager
) : BaseNetworkDataSource() {

    /**
     * Created on the first request rather than at injection, then reused by every method; NONE
     * mode puts no lock around that first creation.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) { createService() }

    private fun createService() = retrofitServiceFactory.create(GarviVikApi::class.java)

    /**
     * The return type is inferred from apiCall, as in every method here, so changing apiCall's
     * signature changes what callers receive.
     */
    suspend fun abandonGarviVik(
        token: String,
        garviVikId: Long,
        playerId: Long
    ) = apiCall("abanGarviVikRequest") {
        // Both ids are Long and passed by position, so swapping garviVikId and playerId still
        // compiles but targets the wrong records. The same applies to block and unblock.
        service.abandon(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId,
            playerId
        )
    }

    suspend fun addGarviVik(
        token: String,
        request: AddGarviVikRequestDto
    ) = apiCall("addGarviVikRequest") {
        // The request DTO is forwarded as given, with no checks in this class.
        service.add(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            request
        )
    }

    suspend fun blockPlayer(
        token: String,
        garviVikId: Long,
        playerId: Long
    ) = apiCall("blockPlayerRequest") {
        service.block(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId,
            playerId
        )
    }

    /**
     * The label embeds the id, so garviVikId 42 yields "deleteMiLea(42)Req"; joinGarviVik builds
     * its label the same way.
     */
    suspend fun deleteGarviVik(
        token: String,
        garviVikId: Long
    ) = apiCall("deleteMiLea(${garviVikId})Req") {
        service.delete(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId
        )
    }

    suspend fun getGarviVikDetail(
        token: String,
        garviVikId: Long
    ) = apiCall("getMLDetailRequest") {
        service.getDetail(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId
        )
    }

    /**
     * Needs no id, because only the bearer token and the language go to this endpoint.
     */
    suspend fun getSytaRa(token: String) = apiCall("getGarviVikRequest") {
        service.getSytaRa(
            token.toBearerHeader(),
            languageManager.getLanguage()
        )
    }

    suspend fun joinGarviVik(
        token: String,
        garviVikId: Long
    ) = apiCall("joinMiLea(${garviVikId})Req") {
        service.join(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId
        )
    }

    suspend fun unblockPlayer(
        token: String,
        garviVikId: Long,
        playerId: Long
    ) = apiCall("unblockPlayerRequest") {
        // Takes the same arguments in the same order as block, so the two calls differ only in the
        // endpoint invoked.
        service.unblock(
            token.toBearerHeader(),
            languageManager.getLanguage(),
            garviVikId,
            playerId
        )
    }

}

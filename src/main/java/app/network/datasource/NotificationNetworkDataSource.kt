/*
 * Wraps each notification endpoint of NotificationService in the inherited call helper under a
 * label string. Each wrapper returns a Result<*> for fetching a page, marking one or all read, or
 * counting. Every request builds its auth header from the caller's token and reads the language
 * from LanguageManager inside the call block, so both are taken at request time. All four methods
 * share one service instance.
 */
package app.network.datasource

import app.language.LanguageManager
import app.network.ServiceCreator
import app.network.service.NotificationService
import app.result.Result
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationNetworkDataSource @Inject constructor(
    private val retrofitServiceFactory: ServiceCreator,
    private val languageManager: LanguageManager
) : BaseNetworkDataSource() {

    /**
     * Created on first read, inside a call block, by retrofitServiceFactory; later requests reuse
     * that instance.
     */
    private val service: NotificationService by lazy(LazyThreadSafetyMode.NONE) {
        retrofitServiceFactory.create(NotificationService::class.java)
    }

    suspend fun getNotifications(token: String?, limit: Int, paginationToken: String?): Result<*> {
        // The paging arguments go into the label, so limit 20 with no token gives
        // "getNotifications(limit:20; paginationToken:null)Req".
        val params = "(limit:$limit; paginationToken:$paginationToken)Req"
        return call("getNotifications$params") {
            val lang = languageManager.getLanguage()
            val header = authHeader(token)
            service.getNotifications(header, lang, limit, paginationToken)
        }
    }

    suspend fun readNotification(token: String?, notificationId: String?, notificationIndex: Int): Result<*> {
        return call(::readNotification.name) {
            val header = authHeader(token)
            val lang = languageManager.getLanguage()
            service.readNotification(header, lang, notificationId, notificationIndex)
        }
    }

    suspend fun readAll(token: String?): Result<*> {
        return call("readAllNotifications") {
            val header = authHeader(token)
            val lang = languageManager.getLanguage()
            service.readAll(header, lang)
        }
    }

    suspend fun countNotifications(token: String?): Result<*> {
        return call(::countNotifications.name) {
            val header = authHeader(token)
            val lang = languageManager.getLanguage()
            service.count(header, lang)
        }
    }
}

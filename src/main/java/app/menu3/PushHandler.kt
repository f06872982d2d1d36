/*
 * Subscribes the device to push topics and unsubscribes it, building each topic name from a
 * template. Placeholders for language and user id are replaced with the current language and the
 * given id. Subscribe and unsubscribe produce the same user topic only if the current language has
 * not changed between the two calls.
 */
package app.menu3

import app.language.LanguageManager
import app.push2.TopicSubscriber
import javax.inject.Inject

class PushHandler @Inject constructor(
    private val pushRepository: TopicSubscriber,
    private val languageManager: LanguageManager
) {

    private val logTag = "HandlePush"

    private fun buildTopic(baseTopic: String, languageCode: String) = baseTopic
        .replace(LANG_PLACEHOLDER, languageCode)

    /**
     * The language is substituted first, then the user id. Example: user 42 with language code en
     * gives android_fc_2024_user_42_en_prod.
     */
    private fun buildUserTopic(baseTopic: String, languageCode: String, userId: String) =
        buildTopic(baseTopic, languageCode).replace(USER_ID_PLACEHOLDER, userId)

    fun subscribeGeneral() {
        pushRepository.subscribe(
            buildTopic(
                "android_fc_2024_{lang}_prod",
                languageManager.currentLanguage
            )
        )
    }

    fun subscribeUser(userId: Long) {
        pushRepository.subscribe(
            buildUserTopic(
                "android_fc_2024_user_{userId}_{lang}_prod",
                languageManager.currentLanguage,
                userId.toString()
            )
        )
    }

    /**
     * If the language changed since subscribing, this targets a different topic name than the one
     * subscribed.
     */
    fun unsubscribeUser(userId: Long) {
        pushRepository.unsubscribe(
            buildUserTopic(
                "android_fc_2024_user_{userId}_{lang}_prod",
                languageManager.currentLanguage,
                userId.toString()
            )
        )
    }

    companion object {
        private const val LANG_PLACEHOLDER = "{lang}"
        private const val USER_ID_PLACEHOLDER = "{userId}"
    }
}

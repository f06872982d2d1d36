package app.datasource

import app.datastore2.PushDataStore
import app.logging2.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local data source for push notifications.
 */
@Singleton
class PushLocalDataSource @Inject constructor(
    private val dataStore: PushDataStore
) {

    /**
     * @return An observable flow over all available topics to be subscribed with.
     */
    fun observeSubscribableTopics(): Flow<Set<String>> = dataStore.getSetOfSubscribableTopics()

    /**
     * @return An observable flow over all topics subscribed on.
     */
    fun observeSubscribedTopics(): Flow<Set<String>> = dataStore.getSetOfSubscribedTopics()

    /**
     * @param[topic] A topic to check subscription for.
     * @return True if already subscribed to the [topic] given, false otherwise.
     */
    suspend fun isSubscribedToTopic(topic: String): Boolean {
        // first() reads one snapshot of the subscribed set and does not follow later changes.
        return observeSubscribedTopics().first().contains(topic)
    }

    /**
     * Remove a subscription topic from the available topics to subscribe with.
     */
    suspend fun removeFromSubscribable(topic: String) {
        // The set is read once, edited and saved whole. The saved value is this snapshot plus this
        // call's change.
        val activeTopics = observeSubscribableTopics().first().toMutableSet()
        // Removing a topic that is absent leaves the set unchanged, but it is still saved.
        activeTopics.remove(topic)
        dataStore.saveSubscribableTopics(activeTopics)
    }

    /**
     * Adds a subscription topic to the available topics to subscribe with.
     */
    suspend fun setAsSubscribable(topic: String) {
        val activeTopics = observeSubscribableTopics().first().toMutableSet()
        // Adding a topic already present leaves the set unchanged, but it is still saved.
        activeTopics.add(topic)
        dataStore.saveSubscribableTopics(activeTopics)
    }

    /**
     * Registers the given subscription [topic] as subscribed to.
     */
    suspend fun setSubscribedToTopic(topic: String) {
        val activeTopics = observeSubscribedTopics().first().toMutableSet()
        activeTopics.add(topic)
        // The whole resulting set is logged, not only the added topic.
        AppLog.instance.logKeyValue("push_topics", activeTopics.toString())
        dataStore.saveSubscribedTopics(activeTopics)
    }

    /**
     * Saves the given push token.
     */
    suspend fun savePushToken(value: String) {
        // The value is logged before the save, so the log holds it even if the save fails.
        AppLog.instance.logKeyValue("push_token", value)
        dataStore.saveToken(value)
    }

    /**
     * Registers the given subscription [topic] as unsubscribed from.
     */
    suspend fun setUnsubscribedFromTopic(topic: String) {
        val activeTopics = observeSubscribedTopics().first().toMutableSet()
        activeTopics.remove(topic)
        AppLog.instance.logKeyValue("push_topics", activeTopics.toString())
        dataStore.saveSubscribedTopics(activeTopics)
    }
}

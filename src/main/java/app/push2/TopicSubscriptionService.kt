package app.push2

/**
 * Each call suspends and pairs a success flag with the Exception of a failure (null on success).
 */
interface TopicSubscriptionService {
    suspend fun subscribeTopic(
        topic: String,
        async: Boolean,
    ): Pair<Boolean, Exception?>

    suspend fun unsubscribeTopic(
        topic: String,
        async: Boolean,
    ): Pair<Boolean, Exception?>
}

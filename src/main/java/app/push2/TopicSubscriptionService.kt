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

/**
 * The success flag, or the failure's exception thrown, as kotlin.Result.getOrThrow does.
 */
fun Pair<Boolean, Exception?>.getOrThrow(): Boolean {
    second?.let { throw it }
    return first
}

package app.push2

/**
 * Specifies how push messaging events are handled.
 */
interface PushMessageHandler {
    /**
     * notifies the application that inner token was refreshed
     * @param token new refreshed token
     */
    fun onTokenRefreshed(token: String)

    /**
     * called on message receive
     * @param from message sender
     * @param data message data as key value pair
     */
    fun onMessageReceived(
        from: String?,
        data: Map<String, String>,
    )

    /**
     * called when pending messages were deleted
     */

    fun onMessagesDeleted()

}

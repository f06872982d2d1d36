package app.network.datasource

/**
 * Example: token abc123 gives the header value "Bearer abc123".
 */
fun bearerHeader(userToken: String) = "Bearer $userToken"

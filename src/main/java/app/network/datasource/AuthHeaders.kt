package app.network.datasource

/**
 * Example: token abc123 gives the header value "Bearer abc123".
 */
fun bearerHeader(userToken: String) = "Bearer $userToken"

/**
 * The same header for callers written as AuthHeaders.bearerHeader(token).
 */
object AuthHeaders {
    fun bearerHeader(userToken: String) = app.network.datasource.bearerHeader(userToken)
}

fun String.toBearerHeader() = bearerHeader(this)

/**
 * A null token gives no header at all (Retrofit leaves a null header out).
 */
fun authHeader(token: String?): String? = token?.let { bearerHeader(it) }

package app.network.datasource

import java.net.URLEncoder

/**
 * Encodes a value for a URL path or query (UTF-8, percent encoding), e.g. "mario rossi" gives
 * "mario%20rossi".
 */
object UrlEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
}

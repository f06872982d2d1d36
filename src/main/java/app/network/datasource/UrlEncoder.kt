package app.network.datasource

import java.net.URLEncoder

/**
 * Encodes a value for a URL path or query (UTF-8, form encoding), e.g. "mario rossi" gives
 * "mario+rossi".
 */
object UrlEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}

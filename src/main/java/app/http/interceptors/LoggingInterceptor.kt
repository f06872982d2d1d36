/*
 * Logs each HTTP call as separate lines that share a short time prefix. The lines are, in order,
 * the method and full URL, the request headers, the request body, then the response status with
 * its headers and its body. Headers on the skip list are dropped, and masked ones show only their
 * length. Bodies are cut to a size limit, and encoded or unknown-length bodies are only noted.
 * Every line goes through the nested Logger.
 */
package app.http.interceptors

import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale

import app.logging2.AppLog

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.internal.platform.Platform

import okio.Buffer

class LoggingInterceptor(

    private val logger: Logger,
    listOfHeaderKeysToSkip: List<String>,
    listOfHeaderKeysToMask: List<String>,

    ) : Interceptor {

    /**
     * Keys are lowercased once here, and each header key is lowercased before lookup, so matching
     * ignores case.
     */
    private val skipHeaders = listOfHeaderKeysToSkip.map { it.lowercase(Locale.ENGLISH) }
    private val maskHeaders = listOfHeaderKeysToMask.map { it.lowercase(Locale.ENGLISH) }

    private val charset: Charset = Charset.forName("UTF-8")
    /**
     * Only the first 20480 bytes of a request body are logged; a longer body is cut, not skipped.
     */
    private val requestBodyLimit: Long = 20 * 1024
    /**
     * Response bodies are cut at 153600 bytes.
     */
    private val responseBodyLimit: Long = 150 * 1024

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The last five digits of the epoch millis, so the request and response lines of one call
        // can be matched.
        val timePrefix = "${System.currentTimeMillis()}".takeLast(5)
        val log = StringBuilder(timePrefix)
        log.append(" ")
        log.append(request.method)
        log.append(" ")
        log.append("${request.url}")

        logger.log2(log.toString())

        // Clearing and trimming lets one builder be reused for every line without holding on to
        // the largest buffer.
        log.setLength(0)
        log.trimToSize()

        val urlSize = request.url.pathSegments.size
        // Later lines name the call by its last two path segments only when there are more than
        // two; /api/v1/users/42 gives "users/42", while /a/b keeps the full URL.
        val commonUrl = if (urlSize > 2) {
            "$timePrefix " +
                    request.url.pathSegments[urlSize - 2] + "/" +
                    request.url.pathSegments[urlSize - 1]
        } else {
            "$timePrefix ${request.url}"
        }

        log.append(commonUrl)
        log.append(" request headers: {")
        // Set first from the request's own Content-Encoding; any value other than "identity" stops
        // the request body from being printed.
        var isResponseEncodingSkipped = false
        request.headers.forEach {

            val key = it.first.lowercase(Locale.ENGLISH)
            val value = it.second

            if (key == "content-encoding") {
                isResponseEncodingSkipped = !"identity".equals(other = value, ignoreCase = true)
            }

            // Empty keys or values are never logged, and a key on the skip list is dropped even if
            // it is also on the mask list.
            if (key.isNotEmpty() && value.isNotEmpty() && !skipHeaders.contains(key)) {

                if (maskHeaders.contains(key)) {
                    log.append(key).append(": \"")
                        .append("masked value of length ${value.length}\", ")
                } else {
                    log.append(key).append(": \"")
                        .append("$value\", ")
                }


            }
        }
        log.append("}")

        logger.log2(log.toString())

        log.setLength(0)
        log.trimToSize()

        val requestBody = request.body

        if (requestBody != null) {

            // contentLength is -1 when the size is not known in advance, and such a body is not
            // read.
            val length = requestBody.contentLength()

            when {
                isResponseEncodingSkipped -> logger.log2("$commonUrl requestBody encoded")
                length == -1L -> logger.log2("$commonUrl requestBody omitted: content length is unknown")
                else -> {

                    val buffer = Buffer()
                    // The whole body is serialised into memory before it is cut for the log.
                    requestBody.writeTo(buffer)

                    val type = requestBody.contentType()
                    val requestCharset = type?.charset(charset) ?: charset

                    log.append(commonUrl)
                        .append(" request body: ")
                        .append(
                            buffer.readString(
                                if (buffer.size <= requestBodyLimit) buffer.size else requestBodyLimit,
                                requestCharset
                            )
                        )
                    buffer.clear()
                    buffer.close()

                    logger.log2(log.toString())

                    log.setLength(0)
                    log.trimToSize()
                }
            }
        }

        val response: Response

        try {

            response = chain.proceed(request)

        } catch (e: Exception) {

            // The failure is logged under the call's short name and then rethrown unchanged.
            logger.log2("$commonUrl HTTP FAILED: $e")
            throw e

        }

        log.append(commonUrl).append(" response success: ").append(response.isSuccessful)
            .append(", code: ").append(response.code)
        if (response.message.isNotEmpty()) {
            log.append(", message: ").append(response.message)
        }
        log.append(", response headers: {")

        // Reset so only the response's Content-Encoding decides whether its body is printed.
        isResponseEncodingSkipped = false
        response.headers.forEach {
            val key = it.first.lowercase(Locale.ENGLISH)
            val value = it.second

            if (key == "content-encoding") {
                isResponseEncodingSkipped = !"identity".equals(other = value, ignoreCase = true)
            }

            if (key.isNotEmpty() && value.isNotEmpty() && !skipHeaders.contains(key)) {
                // Unlike request headers, response headers are never masked; only the skip list
                // applies.
                log.append(key).append(": \"").append("$value\", ")
            }
        }
        log.append("}")

        logger.log2(log.toString())

        log.setLength(0)
        log.trimToSize()

        when {
            // When the network answered 304 the body is only noted, not read.
            response.networkResponse?.code == 304 -> logger.log2("$commonUrl body response not modified")
            // Responses that cannot carry a body, such as replies to HEAD or 204, add no body
            // line.
            !response.promisesBody() -> Unit
            isResponseEncodingSkipped -> logger.log2("$commonUrl body response encoded")
            else -> {
                response.body?.run {

                    // Peek at the body through a copy of the buffer so the response stays readable
                    val bodySource = this.source()
                    // request() pulls up to the limit into the source's buffer without consuming
                    // it; reading from a clone of that buffer leaves the caller's body intact. The
                    // buffer may hold more than the limit, hence the cap on readString.
                    bodySource.request(responseBodyLimit)
                    val buffer = bodySource.buffer.clone()

                    val type = contentType()
                    val responseCharset = type?.charset(charset) ?: charset

                    log.append(commonUrl).append(" response body: ")
                        .append(
                            buffer.readString(
                                if (buffer.size <= responseBodyLimit) buffer.size else responseBodyLimit,
                                responseCharset
                            )
                        )
                    buffer.clear()
                    buffer.close()

                    logger.log2(log.toString())

                    log.setLength(0)
                    log.trimToSize()
                }
            }
        }

        return response
    }

    /**
     * Receives each finished log line as one string.
     */
    interface Logger {
        fun log2(message: String)

        companion object Defaults {

            private val platformLogger: Logger = object : Logger {
                override fun log2(message: String) {
                    Platform.get().log(message = message, level = Platform.INFO, t = null)
                }
            }

            // Sends lines to AppLog at info level under the tag OKHTTP; this is the instance
            // getAndroidLogger returns.
            private val androidLogger: Logger = object : Logger {
                override fun log2(message: String) {
                    AppLog.instance.info(tag = "OKHTTP", message = message)
                }
            }


            fun getAndroidLogger(): Logger {
                return androidLogger
            }
        }
    }
}

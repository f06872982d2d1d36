/*
 * Runs a Retrofit call and turns each outcome into a NetworkResult: an HTTP success, an HTTP
 * failure, a thrown failure with code 0, or a cancellation. Every failure except a cancellation is
 * logged under the given tag.
 */
package app.network

import app.logging2.AppLog
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.Response

suspend fun <T> networkCall(tag: String, block: suspend () -> Response<T>): NetworkResult<T> {
    return try {
        val response = block()
        if (response.isSuccessful()) {
            val rawResponse = response.raw()
            val networkResponse = rawResponse.networkResponse
            // Prefers the code of the network leg, which can differ from the final code when a
            // cache took part. When there is no network leg (null), it falls back to the
            // response's own code.
            val code = networkResponse?.code ?: response.code()
            NetworkResult.Success(code, response.body(), response.headers())
        } else {
            AppLog.error(
                tag,
                "call terminated with error code ${response.code()}!"
            )
            NetworkResult.Error(response.code())
        }
    } catch (ste: SocketTimeoutException) {
        AppLog.errorWithThrowable(tag, ste)
        NetworkResult.Error(0, exception = ste)
    } catch (uhe: UnknownHostException) {
        AppLog.errorWithThrowable(tag, uhe)
        NetworkResult.Error(0, exception = uhe)
    } catch (cancellationException: CancellationException) {
        NetworkResult.Cancel
    } catch (ioe: InterruptedIOException) {
        NetworkResult.Cancel
    } catch (ioe: IOException) {
        // A message equal to "canceled", in any letter case, counts as a cancellation. A null or
        // different message becomes an Error.
        if (ioe.message.equals("canceled", ignoreCase = true)) {
            NetworkResult.Cancel
        } else {
            AppLog.errorWithThrowable(tag, ioe)
            NetworkResult.Error(0, exception = ioe)
        }
    } catch (e: Exception) {
        AppLog.errorWithThrowable(tag, e)
        NetworkResult.Error(0, exception = e)
    }
}

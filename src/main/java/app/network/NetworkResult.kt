/*
 * Models a network outcome as a success with code, body and headers; a Cancel singleton; or an
 * error with a code and optional details.
 */
package app.network

import okhttp3.Headers

sealed class NetworkResult<out T> {
    data class Success<out T>(val code: Int, val data: T?, val headers: Headers?) :
        NetworkResult<T>()

    object Cancel : NetworkResult<Nothing>()
    data class Error(
        val code: Int,
        val message: String? = null,
        val exception: Exception? = null,
        val headers: Headers? = null
    ) : NetworkResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "NetworkResult is success with response code $code"
            is Error -> "NetworkResult is error with response code $code." +
                    " ${(exception?.toString() ?: message) ?: "no description found!"}"

            is Cancel -> "NetworkResult is cancel"
        }
    }

    /**
     * Null for Cancel and Error, and also for a Success whose body is null.
     */
    val dataOrNull get() = (this as? Success<T>)?.data
}

/*
 * Turns Retrofit calls run through networkCall into app Result values. Both public entry points
 * run the block through execute and then handle the three NetworkResult cases. Cancel becomes
 * Result.Cancel, and Error goes through toErrorResult. Success is checked differently by each
 * entry point: apiCall requires the body to be a DtoApiResponseWrapper and reads its success flag
 * and error list, while call accepts any non-null body and can wrap it with its code and headers.
 */
package app.network.datasource

import app.network.NetworkResult
import app.network.dto.DtoResponseWrapper
import app.network.networkCall
import app.result.GenericErrorType
import app.result.Result
import com.lanrirel.domain.data.network.dto.wrapper.DtoApiResponseWrapper
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.domain.error.findByCode
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseNetworkDataSource {

    private suspend fun <T> execute(tag: String, block: suspend () -> Response<T>): NetworkResult<T> {
        val networkResult = networkCall(tag, block)
        return networkResult
    }

    /**
     * An exception takes priority over the response code. An unknown host and a socket timeout map
     * to handled types, and any other exception is carried as it is. With no exception, the code
     * goes into the message: tag "serverTimeReq" with code 500 gives "...invoking call
     * serverTimeReq: response code is 500".
     */
    private fun toErrorResult(networkError: NetworkResult.Error, tag: String): Result<Nothing> {
        return if (networkError.exception != null) {
            val e = networkError.exception
            when (e) {
                is UnknownHostException -> Result.Fail(originalErrorType = HandledErrorTypes.NETWORK_INTERNET_NOT_AVAILABLE)
                is SocketTimeoutException -> Result.Fail(originalErrorType = HandledErrorTypes.NETWORK_TIMEOUT)
                else -> Result.Fail(exception = e)
            }
        } else {
            // No exception: the call failed on its response code
            Result.Fail(
                    originalErrorType = GenericErrorType(
                            code = HandledErrorTypes.NETWORK_RESPONSE_CODE.code,
                            message = "An error occurred while invoking call $tag: response code is ${networkError.code}"
                    )
            )
        }
    }

    suspend fun <T> apiCall(tag: String, block: suspend () -> Response<DtoApiResponseWrapper<T>>): Result<DtoApiResponseWrapper<T>> {
        val networkResult = execute(tag, block)

        return when (networkResult) {
            is NetworkResult.Cancel -> Result.Cancel
            is NetworkResult.Error -> toErrorResult(networkResult, tag)
            is NetworkResult.Success -> {
                // The safe cast turns a body of the wrong type into a Fail instead of a crash. The
                // later cast to DtoApiResponseWrapper<T> cannot check T because of erasure.
                val wrapper = networkResult.data as? DtoApiResponseWrapper<*>
                when {
                    wrapper == null -> Result.Fail(exception = IllegalStateException("Network Result data cannot be cast to DtoApiResponseWrapper"))
                    wrapper.success -> {
                        // Headers and code are written onto the wrapper object itself before it is
                        // returned.
                        wrapper.headers = networkResult.headers
                        wrapper.responseCode = networkResult.code
                        Result.Success(wrapper as DtoApiResponseWrapper<T>)
                    }
                    else -> {
                        // Only the first server error is used. A null or empty list gives
                        // NETWORK_UNKNOWN.
                        val errorMessage = wrapper.errors?.firstOrNull()
                        if (errorMessage == null) {
                            Result.Fail(HandledErrorTypes.NETWORK_UNKNOWN)
                        } else {
                            // A status code found among the handled types keeps that type. Any
                            // other code is kept, together with the server's message, in a
                            // GenericErrorType.
                            val knownErrorType = errorMessage.statusCodeString.findByCode()
                            if (knownErrorType != null) {
                                Result.Fail(originalErrorType = knownErrorType)
                            } else {
                                Result.Fail(originalErrorType = GenericErrorType(
                                        code = errorMessage.statusCodeString,
                                        message = errorMessage.message
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Generic call method. If param wrapData is true, Result is a Success containing the
     * DtoResponseWrapper object with Http Headers and Response Code.
     * If wrapData is false, Result is Success containing the mere response Data
     */
    suspend fun <T> call(tag: String = "networkCall", wrapData: Boolean = true, block: suspend () -> Response<T>): Result<*> {
        val networkResult = execute(tag, block)

        return when (networkResult) {
            is NetworkResult.Cancel -> Result.Cancel
            is NetworkResult.Error -> toErrorResult(networkResult, tag)
            is NetworkResult.Success -> {
                // A successful response with no body ends the function early as a Fail, since both
                // wrapData branches need data.
                val data = networkResult.data
                        ?: return Result.Fail(exception = IllegalStateException("Network Result data cannot be null"))
                if (wrapData) {
                    Result.Success(DtoResponseWrapper(data, networkResult.code, networkResult.headers))
                } else {
                    Result.Success(data)
                }
            }
        }
    }
}

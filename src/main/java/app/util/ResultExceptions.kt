package app.util

import app.result.Result
import java.util.concurrent.CancellationException

/**
 * The Throwable behind a result that is not a success, e.g. for a paging LoadResult.Error: a
 * Fail's own exception, else one carrying the result's description; a Cancel gives a
 * CancellationException. A Success or Loading gives null.
 */
fun extractException(result: Result<*>): Throwable? = when (result) {
    is Result.Fail -> result.exception ?: Exception(result.describe())
    is Result.Fatal -> Exception(result.describe())
    Result.Cancel -> CancellationException(result.describe())
    else -> null
}

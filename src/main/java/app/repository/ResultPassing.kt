package app.repository

import app.result.Result

/**
 * Passes on a result that is not a Success (Fail, Fatal, Cancel) as the result type the caller
 * returns: these carry no payload, so they fit a result of any payload type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Result<*>.withoutPayload(): Result<T> {
    check(this !is Result.Success<*>) { "A Success carries a payload of its own type" }
    return this as Result<T>
}

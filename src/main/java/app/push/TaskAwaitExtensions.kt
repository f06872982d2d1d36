package app.push

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.lanrirel.ipush.PushCancellationException

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * stops waiting for the completion stage and immediately resumes with [CancellationException].
 */
suspend fun <T> Task<T>.await(): Task<T> {
    // fast path
    if (isComplete) {
        // Fast path: a finished task is handled without suspending. A task cancelled with no
        // exception throws CancellationException.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                this
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener {
            val e = exception
            if (e == null) {
                // Resumes with the completed task, so callers inspect its outcome themselves.
                cont.resume(it)
            } else {
                cont.resumeWithException(e)
            }
        }

        addOnFailureListener { e ->
            // the completion listener may already have resumed with this failure
            if (cont.isActive) cont.resumeWithException(e)
        }
    }
}

/**
 * Maps a completed task to a success flag and, on failure, its cause.
 */
fun <T> Task<T>.toResult(): Pair<Boolean, Exception?> {
    val value = when {
        isSuccessful -> true
        // The exception is checked before cancellation, so a failed task reports its own cause.
        // Any other outcome gets PushCancellationException.
        exception != null -> return Pair(false, exception)
        else -> return Pair(false, PushCancellationException.CANCELLATION)
    }
    return Pair(value, null)
}

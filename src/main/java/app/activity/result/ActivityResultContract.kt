package app.activity.result

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I]
 * and produce an output of type [O].
 *
 * A contract builds the [Intent] used to start the activity and parses the
 * returned `resultCode` and [data][Intent] into an output [O].
 *
 * By overriding [createSynchronousResult] a contract can provide its result
 * without launching an activity.
 *
 * @param I type of the input required to execute this contract
 * @param O type produced as a result of executing this contract
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent used to start the activity with input of type [I].
     *
     * @param context Context to be used to create the intent.
     * @param input Type-specific input needed to create the intent.
     *
     * @return Intent used to start the activity.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the activity result to [O].
     *
     * @param resultCode the result code returned from the activity result
     * @param intent Optional intent that was returned from the activity result
     * @return output object [O] that encapsulates the activity result
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Synchronous result object encapsulation for [ActivityResultContract].
     *
     * Returned from [ActivityResultContract.createSynchronousResult] when the output [O]
     * is available without launching the activity.
     */
    class SynchronousResult<T> internal constructor(value: T) {
        /** The result produced by synchronous processing of the input. */
        val value: T = value
    }

    /**
     * Returns a [SynchronousResult] object containing the result of the contract if the result
     * can be determined without starting an activity, or `null` otherwise.
     *
     * @param context Context to be used to handle this input.
     * @param input Type specific input to this contract.
     * @return [SynchronousResult] object containing the result output or null
     */
    open fun createSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // By default there is no synchronous result, so the activity is always launched.
        // RequestMultiplePermissions overrides this to skip the launch when nothing needs asking.
        // Only this module can build a SynchronousResult, because its constructor is internal.
        return null
    }
}

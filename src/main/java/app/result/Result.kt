/*
 * Models the outcome of an operation as Success, Loading, Fail, Fatal or Cancel, with shared
 * helpers that describe it, test its kind and read its data. The data property delegates to
 * getData, which returns the Success payload or the Loading partial. Fail and Fatal carry
 * ErrorType codes that hasErrorCode compares.
 */
package app.result

import android.content.Context

sealed class Result<out T> {

    /** The payload of a Success (or the partial data of a Loading), null otherwise. */
    @get:JvmName("getPayloadOrNull")
    val data: T? get() = getData<T>()

    /**
     * For Fail, tries in order the original error type's description, the exception's toString,
     * the message, then fixed text, so Fail(message = "x") gives "x".
     */
    fun describe(context: Context? = null): String {
        return when (this) {
            is Success<*> -> "Result is success"
            is Loading<*> -> "Result is progress"
            is Fail -> originalErrorType?.description(context)
                ?: exception?.toString()
                ?: message
                ?: "no description found!!"

            is Fatal -> errorType.description(context)
            Cancel -> "Result is cancel"
        }
    }

    fun isFailure(): Boolean = this is Fail
    fun isSuccess(): Boolean = this is Success<*>
    /**
     * Matches on code alone, and a Fail without an original error type never matches.
     */
    fun hasErrorCode(errorType: ErrorType): Boolean {
        return when (this) {
            is Fail -> errorType.code == originalErrorType?.code
            is Fatal -> errorType.code == this.errorType.code
            else -> false
        }
    }

    /**
     * Success, Loading and Fail override this, and Fatal gets a generated toString, so only Cancel
     * prints through describe.
     */
    override fun toString(): String {
        return describe()
    }

    class Success<out T>(val payload: T) : Result<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            return payload?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Success(data=$payload)"
        }
    }

    class Loading<out T> protected constructor() : Result<T>() {

        val partial: T? get() = partialData

        private var partialData: T? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading<*>) return false

            if (partial != other.partial) return false

            return true
        }

        override fun hashCode(): Int {
            return partialData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Loading(data=$partialData)"
        }
    }

    class Fail(
        val originalErrorType: ErrorType? = null,
        val message: String? = null,
        val exception: Exception? = null
    ) : Result<Nothing>() {

        /**
         * Falls back to a no_code GenericErrorType that carries the message, then the exception
         * message, then fixed text. For example, Fail(exception = e) with e.message "boom" gives
         * code no_code and message "boom".
         */
        val errorType: ErrorType
            get() = originalErrorType ?: message?.let { GenericErrorType("no_code", message = it) }
            ?: GenericErrorType(
                "no_code",
                message = exception?.message ?: "Errore Sconosciuto"
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fail) return false

            if (originalErrorType != other.originalErrorType) return false
            if (message != other.message) return false
            if (exception != other.exception) return false

            return true
        }

        override fun hashCode(): Int {
            var result = originalErrorType?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (exception?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Fail(errorType=$originalErrorType, message=$message, exception=$exception)"
        }
    }

    /**
     * As a data class, Fatal gets equals, hashCode and toString generated from errorType.
     */
    data class Fatal(val errorType: ErrorType) : Result<Nothing>()

    object Cancel : Result<Nothing>()


    /**
     * T is erased, so as? does no runtime type check here. Null comes from Fail, Fatal or Cancel,
     * or from a null payload or partial.
     */
    fun <T> getData(): T? {
        return when (this) {
            is Success<*> -> payload as? T
            is Result.Loading<*> -> partial as? T
            else -> null
        }
    }
}

/*
 * Plain ErrorType whose description ignores the Context; equality and hashing use both code and
 * message.
 */
package app.result

import android.content.Context

class GenericErrorType(override val code: String, override val message: String?) : ErrorType {
    /**
     * Falls back to the code, so code "E1" with a null message describes as "E1".
     */
    override fun description(context: Context?) = message ?: code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericErrorType) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // A null message adds 0 to the hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericErrorTypes(code=$code, message=$message)"
    }
}

/*
 * Error contract: a code, an optional message, and Context-aware description text.
 */
package app.result

import android.content.Context

interface ErrorType {
    val code: String
    val message: String?

    fun description(context: Context?): String
}

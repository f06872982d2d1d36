package app.extensions

import android.util.Base64
import java.nio.charset.Charset

/**
 * Converts a URL Base64 encoded string to a string with standard Base64 encoding
 *
 * @return the standard base64 string
 */
fun String.toStandardBase64(): String {
    val builder = StringBuilder()
    for (i in 0 until length) {
        when (val c = get(i)) {
            '-' -> builder.append('+')
            '_' -> builder.append('/')
            else -> builder.append(c)
        }
    }

    // Restores padding from the length: 22 chars get "==", 23 get "=". A remainder of 1 would need
    // three and is left unpadded.
    val padding = if (length % 4 != 0) 4 - length % 4 else 0
    when (padding) {
        1 -> builder.append("=")
        2 -> builder.append("==")
        else -> {
        }
    }
    return builder.toString()
}

/**
 * Decodes a Base64 encoded string
 *
 * @param charseName name of the charset used to build the decoded string
 */
@Suppress("UNUSED")
fun String.decodeBase64(charseName: String = "UTF-8"): String =
    Base64.decode(this, Base64.DEFAULT).toString(Charset.forName(charseName))

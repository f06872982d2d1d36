package app.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/**
 * The colour of this colour resource id, or null when the id names no colour.
 */
fun Int.colorOrNull(context: Context): Int? = try {
    ContextCompat.getColor(context, this)
} catch (e: Resources.NotFoundException) {
    null
}

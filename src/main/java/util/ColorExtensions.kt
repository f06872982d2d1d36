package util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Reads this colour resource id as a colour value for the context's current configuration.
 */
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

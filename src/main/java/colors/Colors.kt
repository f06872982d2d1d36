package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour value of a colour resource. */
fun resolveColor(@ColorRes resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

package colors

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour value of a colour resource. */
fun resolveColor(@ColorRes resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

/** The colour a theme attribute is set to. */
fun resolveColorAttr(@AttrRes attr: Int, context: Context): Int = utils.ColorUtils.resolveColor(attr, context)

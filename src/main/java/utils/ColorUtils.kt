package utils

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Colour helpers of the header and the rows. */
object ColorUtils {

    /** True when color is light (luminance above one half), so dark content reads on it. */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5

    /** The colour of a colour resource. */
    @JvmStatic
    fun getColor(id: Int, context: Context): Int = ContextCompat.getColor(context, id)

    /** The colour of a theme attribute (as the theme sets it) or of a colour resource. */
    @JvmStatic
    fun resolveColor(id: Int, context: Context): Int {
        if (context.resources.getResourceTypeName(id) == "attr") {
            val value = TypedValue()
            if (context.theme.resolveAttribute(id, value, true)) {
                return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
            }
        }
        return getColor(id, context)
    }
}

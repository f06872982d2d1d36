package app.extensions

import android.content.Context
import androidx.annotation.Px

/**
 * Converti la misura di una view da Dp a Pixel
 * @return Dimensione della view in Pixel
 */
@Px
fun Int.toPx(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Truncates toward zero: 3 dp at density 1.75 is 5.25, giving 5 px.
    return (this * scale).toInt()
}

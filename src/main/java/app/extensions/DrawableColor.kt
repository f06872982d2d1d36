/*
 * Recolors a drawable in place according to its concrete type; drawables other than ShapeDrawable,
 * GradientDrawable and ColorDrawable are left unchanged.
 */
package app.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

/**
 * Imposta il colore del Drawable
 */
fun Drawable.setDrawableColor(color: Int) {
    when (this) {
        is ShapeDrawable -> {
            this.paint.color = color
        }
        is GradientDrawable -> {
            this.setColor(color)
        }
        is ColorDrawable -> {
            this.color = color
        }
        else -> {
        }
    }
}

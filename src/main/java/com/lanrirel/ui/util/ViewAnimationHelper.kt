/*
 * Builds a fade animator from the view's current visibility: a view that is not VISIBLE fades in
 * over 600 ms, and a visible one fades out over 500 ms.
 */
package com.lanrirel.ui.util

import android.view.View
import android.view.ViewPropertyAnimator

enum class ViewAnimationHelper {
    FADE;

    fun buildViewPropertyAnimator(view: View): ViewPropertyAnimator =
            when (this) {
                FADE ->
                    if (view.visibility != View.VISIBLE) {
                        // Visibility switches to VISIBLE only when the animation starts.
                        view.animate()
                                .setDuration(600)
                                .alpha(1F)
                                .withStartAction { view.visibility = View.VISIBLE }
                    } else {
                        // Visibility stays VISIBLE here; only alpha drops to 0.
                        view.animate()
                                .setDuration(500)
                                .alpha(0F)
                    }
            }
}

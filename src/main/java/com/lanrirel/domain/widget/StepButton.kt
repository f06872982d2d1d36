/*
 * A MaterialButton that shows one of three step states through its background, icon and content
 * description. The initial state is read from a styled XML attribute and falls back to PREVIOUS
 * when the button is built without attributes. setStep changes the state later and reapplies the
 * visuals only when the state actually differs.
 */
package com.lanrirel.domain.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.res.ColorToken
import app.res.DefaultResources
import app.res.StringResources
import app.res.StyleableResources
import com.google.android.material.button.MaterialButton

class StepButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = ColorToken.stepButtonStyle
) : MaterialButton(
    context,
    attrs,
    defStyle
) {

    private var state: StepState

    init {
        // Clears the tint so the button's tint does not recolour the state backgrounds set below.
        backgroundTintList = null
        state = if (attrs == null) {
            StepState.PREVIOUS
        } else {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableResources.stepButton)
            try {
                // The default of 0 gives PREVIOUS. The integer indexes StepState.values(), so the
                // attribute values must follow the enum order, and an out-of-range value throws.
                typedArray.getInt(StyleableResources.stepButtonState, 0)
                    .let { v ->
                        StepState.values()[v]
                    }
            } finally {
                // Recycled in finally so the typed array is released even when the lookup throws.
                typedArray.recycle()
            }
        }
        applyStateVisuals()
    }

    private fun applyStateVisuals() {
        when (state) {
            StepState.PREVIOUS -> {
                // mutate() keeps later changes to this background from affecting other users of
                // the same drawable.
                background = ContextCompat.getDrawable(context, DefaultResources.stepBackground)?.mutate()
                icon = ContextCompat.getDrawable(context, DefaultResources.iconStepPrevious)
                contentDescription = context.getString(StringResources.stepPrevious)
            }
            StepState.NEXT -> {
                background = ContextCompat.getDrawable(context, DefaultResources.stepBackground)?.mutate()
                icon = ContextCompat.getDrawable(context, DefaultResources.iconStepNext)
                contentDescription = context.getString(StringResources.stepNext)
            }
            StepState.DONE -> {
                background = ContextCompat.getDrawable(context, DefaultResources.stepDoneBackground)?.mutate()
                icon = ContextCompat.getDrawable(context, DefaultResources.iconStepDone)
                contentDescription = context.getString(StringResources.stepDone)
            }
        }
    }

    @Keep
    fun setStep(state: StepState?) {
        if(state == null)
            return
        if(this.state == state)
            return
        this.state = state
        applyStateVisuals()
        invalidate()
    }
}

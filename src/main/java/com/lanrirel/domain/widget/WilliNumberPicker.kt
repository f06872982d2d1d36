/*
 * Number picker that applies two fonts, for the selected value and the other values, from font
 * resource ids read off styled attributes. It also adds the current value to accessibility event
 * text.
 */
package com.lanrirel.domain.widget

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import app.res.Attrs
import app.res.Fonts
import app.res.Styleables
import com.shawnlin.numberpicker.NumberPicker

class WilliNumberPicker: NumberPicker {

    /**
     * Uses the theme attribute Attrs.williNumberPickerStyle as the default style for the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, Attrs.williNumberPickerStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // defStyleAttr is not passed here, so each font comes from the layout attributes or the
        // theme, else Fonts.defaultFont.
        val a = context.obtainStyledAttributes(attrs, Styleables.williNumberPicker)
        setSelectedFont(a.getInt(Styleables.williNumberPickerSelectedFont, Fonts.defaultFont))
        setFont(a.getInt(Styleables.williNumberPickerFont, Fonts.defaultFont))
        a.recycle()
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        val populated = super.dispatchPopulateAccessibilityEvent(event)

        // Appended after super has filled the event, so the spoken text ends with the current
        // number. The superclass result is returned unchanged.
        event.text.add(value.toString())
        return populated
    }

    @Keep
    fun setFont(fontId: Int) {
        typeface = ResourcesCompat.getFont(context, fontId)
    }

    @Keep
    fun setSelectedFont(fontId: Int) {
        setSelectedTypeface(ResourcesCompat.getFont(context, fontId))
    }
}

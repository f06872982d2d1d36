/*
 * Toolbar that shows its title in its own centered, single-line, end-ellipsized TextView instead
 * of the built-in title. It also extends under the system bars. The insets listener records the
 * top system-bar inset and pads the top by it, and onMeasure adds the same amount to the height
 * spec so content keeps its height. Until the first insets dispatch, topInset is null and
 * measuring uses the spec unchanged.
 */
package com.lanrirel.domain.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.res.Attrs
import app.res.Styles
import com.google.android.material.appbar.MaterialToolbar

class WilliToolbar(context: Context, attrs: AttributeSet?, defStyleAttr: Int): MaterialToolbar(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, Attrs.williToolbarStyle)

    /**
     * Null until init runs, which comes after superclass construction; the title overrides
     * therefore use safe calls.
     */
    private var titleView: TextView? = null
    /**
     * Written by applyWindowInsets and read by onMeasure.
     */
    private var topInset:Int? = null

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyWindowInsets(v, insets) }

        titleView = TextView(context).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER

            layoutParams = Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            setTextAppearance(Styles.toolbarTitleAppearance)
        }
        addView(titleView)
    }


    /**
     * The title setters and getter only touch titleView, so the toolbar's built-in title is never
     * given this text.
     */
    override fun setTitle(resId: Int) {
        titleView?.setText(resId)
    }

    override fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    /**
     * Returns an empty string rather than null while there is no title view.
     */
    override fun getTitle(): CharSequence {
        return titleView?.text ?: ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        topInset?.also {
            // Adds the inset to the requested height and keeps the spec's mode. For example, a 56 px
            // EXACTLY spec plus a 24 px inset measures exactly 80 px, so the top padding does not take
            // space from the content.
            val topInsetMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + it, MeasureSpec.getMode(heightMeasureSpec))
            super.onMeasure(widthMeasureSpec, topInsetMeasureSpec)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * A private extension in the companion can still assign the private topInset; it is called
     * only from the listener set in init.
     */
    companion object {
        private fun WilliToolbar.applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // Replaces any top padding from layout or style with the inset; updatePadding leaves
            // the other sides as they are.
            v.updatePadding(top = topInset!!)
            // Returns the insets unconsumed.
            return insets
        }
    }
}

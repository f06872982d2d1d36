package com.lanrirel.debugmenu.overlay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

class InvisibleOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var activity: Activity? = null

    private var touchListener: TouchListener? = null

    interface TouchListener {
        /**
         * Receives every touch event that reaches the overlay.
         *
         * @param event the motion event
         */
        fun handleTouch(event: MotionEvent): Boolean
    }

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    /**
     * Each event goes to the listener first and then to every sibling in the parent, skipping this
     * view so it never dispatches to itself.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // the listener only observes the event, it is always forwarded to the sibling views
        touchListener?.handleTouch(event)
        val parent = parent
        if (parent is ViewGroup) {
            val count = parent.childCount
            for (i in 0..count) {
                val child = parent.getChildAt(i)
                if (child == this) {
                    continue
                }
                child?.dispatchTouchEvent(event)
            }
        }
        // Returning true claims the whole gesture, so the rest of its events keep arriving here.
        return true
    }
}

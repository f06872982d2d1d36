package com.lanrirel.debugmenu.overlay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import app.debugmenu.DebugMenuTouchManager
import com.lanrirel.debugmenu.ui.DebugMenuActivity

/**
 * Lays an InvisibleOverlayView over the content of every activity of the app (the debug menu's own
 * excepted) once it starts; the overlay hands each touch to the touch manager, which looks for the
 * menu's gesture. As with DebugMenu.instance, the most recent overlay replaces any earlier one
 * (two overlays would hand each touch to each other without end).
 */
class DebugMenuOverlay internal constructor(
    context: Context,
    private val touchManager: DebugMenuTouchManager
) : Application.ActivityLifecycleCallbacks, InvisibleOverlayView.TouchListener {

    init {
        val application = context.applicationContext as Application
        current?.let { application.unregisterActivityLifecycleCallbacks(it) }
        current = this
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun handleTouch(event: MotionEvent): Boolean {
        touchManager.onTouchEvent(event)
        return false
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is DebugMenuActivity) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if ((0 until content.childCount).any { content.getChildAt(it).tag === this }) return
        val overlay = InvisibleOverlayView(activity)
        overlay.activity = activity
        overlay.tag = this
        overlay.setTouchListener(this)
        content.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        var current: DebugMenuOverlay? = null
    }
}

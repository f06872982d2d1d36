/*
 * Checks the debug menu end to end. A configuration that always shows the menu is installed over
 * the app's own items, and the launched StartupActivity then has an invisible overlay as its last
 * content child. A two-finger press held on that overlay starts DebugMenuActivity, whose dialog
 * must list exactly the expected items.
 */
package com.lanrirel.willy

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.debugmenu.DebugMenu
import app.debugmenu.DebugMenuConfig
import com.lanrirel.debugmenu.overlay.InvisibleOverlayView
import com.lanrirel.debugmenu.ui.DebugMenuActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DebugMenuTest : AppTest() {

    @Test
    fun aTwoFingerPressHeldOnTheOverlayOpensTheMenuWithItsItems() {
        val app = RuntimeEnvironment.getApplication() as WilliApplication
        // The app's configuration keeps the menu hidden; this one shows it, with the same items.
        val registry = app.debugMenu.config
        // Delegating to the app's config keeps its items and replaces only the visibility check.
        DebugMenu(app, object : DebugMenuConfig by registry {
            override val visibilityCheck: () -> Boolean = { true }
        })
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The overlay is the content view's last child, added after the activity's own layout.
        val overlay = content.getChildAt(content.childCount - 1) as InvisibleOverlayView
        // POINTER_DOWN with index 1 shifted into the action's index bits is the second finger
        // landing while the first stays down.
        overlay.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)))
        // No up event follows, so advancing the looper 1.1 seconds makes the press a held one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DebugMenuActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(DebugMenuActivity::class.java, opened).setup()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Both lists are sorted first, so only the set of items is checked, not their order.
        assertEquals(
            listOf("Push dashboard", "Push available pred.", "Push competition score menu", "Push your prediction score",
                "Info app", "Riavvia app").sorted(),
            titles.sorted()
        )
    }

    private fun twoFingers(action: Int): MotionEvent {
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        // The two pointers sit on one row, 50 pixels apart, at x 100 and x 150.
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 100f } }
        // Down and event time 0, two pointers, no meta or button state, precision 1, and device,
        // edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}

package com.lanrirel.willy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Not a test of its own: the README's start command. It starts the app from its launcher activity
 * with the server stand-in running and prints, for each screen a first run reaches, the activity,
 * its fragments and the texts it shows.
 */
class StartTour : AppTest() {

    @Test
    fun firstRun() {
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(StartupActivity::class.java.`package`!!.name, StartupActivity::class.java.name)
        var screens = 0
        while (intent != null && screens < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            waitUntil("the screen to settle", 8_000) {
                next = shadowOf(activity).peekNextStartedActivity()
                next != null || activity.isFinishing || settled(activity)
            }
            print(activity)
            screens++
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private var lastTexts: List<String> = emptyList()
    private var stableRounds = 0

    /** The screen counts as settled once its texts stop changing for a few rounds. */
    private fun settled(activity: Activity): Boolean {
        val texts = texts(activity.window.decorView)
        stableRounds = if (texts == lastTexts) stableRounds + 1 else 0
        lastTexts = texts
        return stableRounds > 50
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { fragment ->
            println("   fragment ${fragment.javaClass.simpleName}")
            fragment.childFragmentManager.fragments.forEach { println("   fragment ${it.javaClass.simpleName}") }
        }
        texts(activity.window.decorView).forEach { println("   \"$it\"") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Checks where StartupActivity sends the launcher intent: to the tutorial on a first run, to
 * MainActivity once the tutorial is marked skipped, and nowhere when the server reports
 * maintenance or mobile services are unavailable. Each test builds the activity, waits for it to
 * record a started activity or to add a dialog fragment under a known tag, then inspects the
 * recorded intent.
 */
package com.lanrirel.willy

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lanrirel.tutorial.activity.TutorialActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartupActivityTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(
        StartupActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    )

    /**
     * peek leaves the intent recorded, so calling it twice returns the same intent.
     */
    private fun nextActivity(activity: StartupActivity): Intent? = shadowOf(activity).peekNextStartedActivity()

    @Test
    fun firstRunLandsOnTheTutorial() {
        val activity = launch().setup().get()
        waitUntil("the next screen") { nextActivity(activity) != null }
        assertEquals(TutorialActivity::class.java.name, nextActivity(activity)!!.component!!.className)
    }

    @Test
    fun returningUserLandsOnMainActivity() {
        // The activity is only created here so that the tutorial flag is stored before start()
        // runs the startup flow.
        val controller = launch().create()
        runBlocking { controller.get().appPreferenceLocalDataSource.setTutorialSkipped(true) }
        val activity = controller.start().resume().get()
        waitUntil("the next screen") { nextActivity(activity) != null }
        assertEquals(MainActivity::class.java.name, nextActivity(activity)!!.component!!.className)
    }

    @Test
    fun maintenanceShowsItsDialogAndGoesNoFurther() {
        // The maintenance flag is set before launch, so the startup reads it on its first request.
        server.config()["maintenance"] = "true"
        val activity = launch().setup().get()
        waitUntil("the maintenance dialog") {
            activity.supportFragmentManager.findFragmentByTag("FinishDialogFragment") != null
        }
        // A null next activity proves the maintenance dialog stops the flow.
        assertEquals(null, nextActivity(activity))
    }

    @Test
    fun withoutMobileServicesTheDialogsButtonClosesTheApp() {
        ShadowGoogleApiAvailability.available = false
        val activity = launch().setup().get()
        waitUntil("the mobile services dialog") {
            activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") != null
        }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment)
            .dialog as AlertDialog
        assertTrue(dialog.isShowing)
        // The neutral button closes the app; no other screen may be started.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitUntil("the app to close") { activity.isFinishing }
        assertEquals(null, nextActivity(activity))
    }
}

/*
 * Runs the sign-up, login, password recovery and reset, tutorial and talent-choice flows on real
 * activities under Robolectric, reaching most screens through the app's deep links. Input goes in
 * through type and the one-second tap. Results are checked on the navigation destination, the
 * activity state or the user stored on the stub server. The reset and talent tests carry values
 * the server set, such as the recovery code, into the next step.
 */
package com.lanrirel.willy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.lanrirel.tutorial.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class OnboardingTest : AppTest() {

    /** MainActivity opened on one of the app's deep links (exampleappandroid://inner.deep.link/...). */
    private fun open(link: String): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse("exampleappandroid://inner.deep.link/$link"))
    ).setup().get()

    /**
     * The current navigation destination id in the nav host, or null before a graph is set.
     */
    private fun screen(a: MainActivity) = Navigation.findNavController(a, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Sets a view's text directly in place of the user's typing; the !! fails the test if the
     * current screen has no such view.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

    /** A tap a second after the last one (the app's buttons ignore quicker taps). */
    private fun Activity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id)!!.performClick()
    }

    /**
     * The text of the snackbar on screen, or null while none is shown; a failed login is detected
     * this way.
     */
    private fun snackbar(a: Activity) =
        a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun logIn(a: MainActivity, user: String, password: String) {
        a.type(R.id.editTextEmail, user)
        a.type(R.id.editTextPassword, password)
        a.tap(R.id.signInBtn)
    }

    @Test
    fun tutorialCloseLeadsToMain() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        waitUntil("the five pages") { pager.adapter?.itemCount == 5 }
        // Index 4 is the last of the five pages, the one where the close button becomes visible.
        pager.currentItem = 4
        waitUntil("the close button") { activity.findViewById<View>(R.id.closeBtn)!!.visibility == View.VISIBLE }
        activity.tap(R.id.closeBtn)
        // peek leaves the intent queued, so the next line reads the same one.
        waitUntil("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component!!.className)
    }

    @Test
    fun signUpRegistersTheUserWithItsConsents() {
        val activity = open("login")
        activity.tap(R.id.signUpBtn)
        waitUntil("the sign-up form") { screen(activity) == R.id.signUpFragment }
        activity.type(R.id.emailInput, "mario@example.travel")
        activity.type(R.id.passwordInput, "segreta1")
        activity.type(R.id.confirmInput, "segreta1")
        // With all three fields filled but no box ticked, the submit button is still off, so a
        // consent box gates it.
        assertFalse(activity.findViewById<View>(R.id.submitButton)!!.isEnabled)
        activity.tap(R.id.newsletterCheckBox)
        activity.tap(R.id.termsCheckBox)
        activity.tap(R.id.submitButton)
        waitUntil("back on the login") { screen(activity) == R.id.loginFragment }
        val user = server.state().find("mario@example.travel")
        assertEquals("segreta1", user.password)
        // The ticked newsletter box is stored as marketing 1.
        assertEquals(1, user.marketing)
    }

    @Test
    fun loginWorksOnlyWithTheRightPassword() {
        server.state().signup("anna@example.it", "segreta1", 0)
        val activity = open("login")
        // With both fields empty the e-mail error is set at once, with no server call to wait for.
        activity.tap(R.id.signInBtn)
        assertEquals(activity.getString(R.string.error_email_empty),
            activity.findViewById<TextInputLayout>(R.id.textInputLayoutEmail)!!.error)
        logIn(activity, "anna@example.it", "sbagliata")
        waitUntil("the error") { snackbar(activity) != null }
        // A wrong password leaves the activity open with a snackbar; only the right one finishes
        // it.
        assertFalse(activity.isFinishing)
        logIn(activity, "anna@example.it", "segreta1")
        waitUntil("the login screen to close") { activity.isFinishing }
    }

    @Test
    fun recoverAndResetChangeThePassword() {
        val user = server.state().signup("luca@example.it", "vecchia1", 0)
        val activity = open("login")
        activity.tap(R.id.forgotPassword)
        waitUntil("the recover form") { screen(activity) == R.id.recoverPasswordFragment }
        activity.type(R.id.emailInput, "luca@example.it")
        activity.tap(R.id.sendBtn)
        // The server sets the code when the recover request arrives, and the code then builds the
        // reset link.
        waitUntil("the recovery code") { user.recoveryCode != null }
        // A second MainActivity handles the reset link, whose path carries the code and the
        // username.
        val reset = open("reset-password/${user.recoveryCode}/${user.username}")
        reset.type(R.id.passwordInput, "nuova123")
        reset.type(R.id.passwordCloneInput, "nuova123")
        reset.tap(R.id.sendBtn)
        waitUntil("the new password") { user.password == "nuova123" }
    }

    @Test
    fun theChosenTalentIsSent() {
        // A confirmed player without a talent is sent from the dashboard to the talent choice.
        val user = server.state().signup("gino@example.it", "segreta1", 0).apply { active = 1 }
        val activity = launchLoggedIn(user).get()
        // A lambda rather than a value: the view is looked up afresh on each call, since the
        // screen holding it changes after launch.
        val list = { activity.findViewById<RecyclerView>(R.id.itemList) }
        // Rows 0-1 are the titles; row 3 (the second talent) is scrolled into view on the next frames.
        waitUntil("the talents") {
            list()?.scrollToPosition(3)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list()?.findViewHolderForAdapterPosition(3) != null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        // Picks the second talent; after the button with id loadMoreButton sends it, the server is
        // expected to record talent id 2.
        list()!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.tap(R.id.loadMoreButton)
        waitUntil("the talent sent") { user.talentId == 2L }
        // After the choice the app returns to the dashboard.
        waitUntil("the dashboard") { screen(activity) == R.id.dashboardFragment }
    }
}

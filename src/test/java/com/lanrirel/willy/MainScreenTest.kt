/*
 * Checks MainActivity's dashboard, bottom bar, return from the background and notification request
 * for a confirmed player. Every test starts with openMainActivity, which signs the player up in
 * the server state with 12 points and launches logged in. It then waits for the user box and for
 * the start splash to go. Dashboard views are found under the nav host's primary navigation
 * fragment, which is null on other destinations. Server values changed mid-test show only after
 * the next load.
 */
package com.lanrirel.willy

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrirel.dashboard.fragment.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import splash.ui.SplashDialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.GameState
import java.time.Duration

class MainScreenTest : AppTest() {

    private lateinit var user: GameState.User

    /** A confirmed player with a talent, logged in on the device, opens the app: MainActivity with the dashboard. */
    private fun openMainActivity(): ActivityController<MainActivity> {
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 12.0 }
        val main = launchLoggedIn(user)
        waitUntil("the user box") { text(main, R.id.descriptionText).contains("mario") }
        // The first resume reloads the resources under the splash: done once it is gone.
        waitUntil("the start splash to go") { main.get().supportFragmentManager.findFragmentByTag("SplashDialogFragment") == null }
        return main
    }

    private fun dashboard(main: ActivityController<MainActivity>) = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DashboardFragment

    private fun view(main: ActivityController<MainActivity>, id: Int): View? = dashboard(main)?.view?.findViewById(id)

    private fun text(main: ActivityController<MainActivity>, id: Int) = (view(main, id) as? TextView)?.text?.toString() ?: ""

    @Test
    fun returningUserSeesUserBoxAndNextMatchCountdown() {
        val main = openMainActivity()
        // 12.0 points show as the whole number 12.
        assertEquals("mario · 12 punti", text(main, R.id.descriptionText))
        assertEquals("1° in classifica", text(main, R.id.positionText))
        // Days, then two-digit hours, as in 3g 07h.
        waitUntil("the countdown") { text(main, R.id.countdownText).matches(Regex("\\d+g \\d{2}h")) }
        val card = view(main, R.id.dashboardMatch)!!
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Aquile - Lupi", card.findViewById<TextView>(R.id.titleText)!!.text.toString())
    }

    @Test
    fun eachBottomBarItemOpensItsTabGraph() {
        val main = openMainActivity()
        val navController = Navigation.findNavController(main.get(), R.id.nav_host_fragment)
        val bar = main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // Each of the five item ids is also the id of a nested graph in the main graph.
        assertEquals(5, bar.menu.size())
        for (i in 0 until bar.menu.size()) {
            val itemId = bar.menu.getItem(i).itemId
            val tab = navController.graph.findNode(itemId) as NavGraph
            // The cast fails if a tab's start destination is not a fragment.
            val start = tab.findNode(tab.startDestination) as FragmentNavigator.Destination
            // Every tab's start screen must default showBottomNavView to true.
            assertEquals(true, start.arguments["showBottomNavView"]?.defaultValue)
            // A tab whose screen is not in the build yet is checked as a graph only.
            if (runCatching { Class.forName(start.className) }.isFailure) continue
            bar.findViewById<View>(itemId)!!.performClick()
            // The tab is reached when the current destination's parent graph has the item's id.
            waitUntil("tab ${tab.label ?: itemId}") { navController.currentDestination?.parent?.id == itemId }
            assertEquals(View.VISIBLE, bar.visibility)
        }
    }

    @Test
    fun reselectingHomeReloadsTheDashboard() {
        val main = openMainActivity()
        waitUntil("the play button") { view(main, R.id.actionButton)?.visibility == View.VISIBLE }
        // Changed after the first load, so only a reload can hide the button.
        server.dashboard()["showPlayButton"] = false
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            .findViewById<View>(R.id.homeMenu)!!.performClick()
        // The hidden button is INVISIBLE, not GONE.
        waitUntil("the reloaded dashboard") { view(main, R.id.actionButton)?.visibility == View.INVISIBLE }
    }


    /** The app goes to the background and comes back, as ProcessLifecycleOwner sees it. */
    private fun backgroundAndBack(main: ActivityController<MainActivity>) {
        main.pause().stop()
        // Two seconds covers ProcessLifecycleOwner's 700 ms delay before it reports the app
        // stopped, so the resume counts as a return from the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.start().resume()
    }

    @Test
    fun backFromBackgroundTheSplashCoversTheScreenUntilResourcesReload() {
        val main = openMainActivity()
        var splash: Fragment? = null
        // The callback records the splash even if it is shown and removed between two polls.
        main.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { if (f is SplashDialogFragment) splash = f }
        }, false)
        backgroundAndBack(main)
        waitUntil("the splash dialog") { splash != null }
        waitUntil("the splash dialog to go") { main.get().supportFragmentManager.findFragmentByTag("SplashDialogFragment") == null }
    }

    @Test
    fun deletedUserBackFromBackgroundIsLoggedOutAndSentToLogin() {
        val main = openMainActivity()
        // The user is deleted on the server while the app runs; the app finds out on its return.
        server.state().deleteUser(user)
        backgroundAndBack(main)
        waitUntil("the forced-logout dialog") {
            (main.get().supportFragmentManager.findFragmentByTag("AlertDialogFragment") as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (main.get().supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment).dialog as AlertDialog
        assertEquals(main.get().getString(R.string.forced_logout_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The login screen opens through a deep link whose path is /login.
        waitUntil("the login screen") { shadowOf(main.get()).peekNextStartedActivity()?.data?.path == "/login" }
    }


    @Test
    fun dashboardAsksForTheNotificationPermission() {
        val main = openMainActivity()
        waitUntil("the permission request") {
            // The request must ask for POST_NOTIFICATIONS alone.
            shadowOf(main.get()).lastRequestedPermission?.requestedPermissions?.toList() == listOf(Manifest.permission.POST_NOTIFICATIONS) }
    }

}

/*
 * Drives the menu tab and the notification centre of MainActivity through Robolectric and checks
 * both the screens and the stub server's game state. Every test starts with openMain, which sets
 * up the logged-in player and waits past the splash. screen reads the fragment the nav host shows,
 * and tab, openMenu and click turn view lookups into taps. The menu test checks the server's row
 * names, the consent form, the credits path and one navigation. The notifications test checks read
 * marking on both the server and the list, and then the badge.
 */
package com.lanrirel.willy

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.list2.ListRecyclerAdapter
import app.notifications.NotificationRecyclableView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UserMessagingPlatform
import com.lanrirel.menu.fragment.MenuFragment
import com.lanrirel.notification.fragment.NotificationsFragment
import com.lanrirel.score.fragment.ScoreCompetitionMenuFragment
import com.lanrirel.special.activity.CreditsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import stubs.server.GameState
import ui.items.MenuItem2

/** The menu tab and the notification centre, as a logged-in player with 55 unread notifications uses them. */
class MenuTest : AppTest() {

    /**
     * Set by openMain, so openMain must run first; the tests later read this same object to see
     * what the server stored.
     */
    private lateinit var user: GameState.User

    private fun openMain(): ActivityController<MainActivity> {
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        // 55 is more than the 50 rows checked after read-all, and the list is expected to show
        // them as two pages.
        repeat(55) { server.state().addNotification(user, "Titolo $it", "Messaggio $it") }
        val main = launchLoggedIn(user)
        // The first resume reloads the resources under the splash: done once it is gone.
        waitUntil("the start splash to go") { main.get().supportFragmentManager.findFragmentByTag("SplashDialogFragment") == null }
        return main
    }

    /**
     * Returns the fragment the nav host currently shows, or null while none is primary; the !!
     * fails the test if the host fragment itself is missing.
     */
    private fun screen(main: ActivityController<MainActivity>): Fragment? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun tab(main: ActivityController<MainActivity>, id: Int) {
        // The id is a menu item id of the bottom bar, and the bar's child view with that id is
        // what gets clicked.
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(id)!!.performClick()
    }

    private fun openMenu(main: ActivityController<MainActivity>): RecyclerView {
        tab(main, R.id.settingsMenu)
        // The elvis binds before the comparison, so a missing fragment or adapter counts as 0
        // rows; more than two rows is taken as the server's items having arrived.
        waitUntil("the menu") { (screen(main) as? MenuFragment)?.adapter?.itemCount ?: 0 > 2 }
        return screen(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    private fun click(list: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        list.scrollToPosition(position)
        // The explicit measure with unspecified specs and a 1000 by 4000 layout bind the rows up
        // to the scrolled position, so the holder lookup below finds one; without them the !!
        // fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The current screen's title text, which the notifications test reads as the unread badge;
     * null when the screen or its view is gone.
     */
    private fun badge(main: ActivityController<MainActivity>) = screen(main)?.view?.findViewById<View>(R.id.titleText)

    @Test
    fun menuShowsTheServerItemsVersionTapsOpenCreditsAndPrivacyOpensTheConsentForm() {
        val main = openMain()
        val list = openMenu(main)
        val adapter = list.adapter as ListRecyclerAdapter
        // Only MenuItem2 rows have names and other rows are dropped, so a position in names is one
        // less than its adapter position, hence the +1 on the taps below.
        val names = (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? MenuItem2)?.name }
        assertEquals(listOf("Classifica", "Risultati", "Notifiche", "Regolamento", "Privacy", "Termini e condizioni",
            "Preferenze privacy"), names)

        // Read before the tap, so the check is a difference of one whatever the counter already
        // held.
        val forms = UserMessagingPlatform.privacyOptionsShown
        click(list, names.indexOf("Preferenze privacy") + 1)
        assertEquals(forms + 1, UserMessagingPlatform.privacyOptionsShown)

        // Empties the queue of started activities, so the peek below sees only what the version
        // taps start.
        while (shadowOf(main.get()).nextStartedActivity != null) continue
        // The last row is tapped six times with nothing started; the seventh tap then opens
        // CreditsActivity.
        repeat(6) { click(list, adapter.itemCount - 1) }
        assertNull(shadowOf(main.get()).peekNextStartedActivity())
        click(list, adapter.itemCount - 1)
        val credits = shadowOf(main.get()).nextStartedActivity
        assertEquals(CreditsActivity::class.java.name, credits.component!!.className)
        // Building the activity from the captured intent checks that the credits screen sets up
        // with its draggable view.
        assertTrue(Robolectric.buildActivity(CreditsActivity::class.java, credits).setup().get().findViewById<View>(R.id.draggableView) != null)

        click(list, names.indexOf("Risultati") + 1)
        waitUntil("the competition's score menu") { screen(main) is ScoreCompetitionMenuFragment }
    }

    @Test
    fun notificationsPageMarkOneReadAndReadAllAfterConfirmingClearsTheBadge() {
        val main = openMain()
        // With 55 unread notifications the badge is expected to read 9+, not the count.
        waitUntil("the badge") { (badge(main) as? android.widget.TextView)?.text?.toString() == "9+" }
        // Position 3 is Notifiche: its index 2 in the names above plus the leading row.
        click(openMenu(main), 3)
        // 55 rows means both loads of the notifications have reached the adapter.
        waitUntil("two pages of notifications") { (screen(main) as? NotificationsFragment)?.adapter?.itemCount == 55 }
        val fragment = screen(main) as NotificationsFragment
        assertEquals(R.id.notificationCenter, Navigation.findNavController(main.get(), R.id.nav_host_fragment).currentDestination?.id)

        click(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerList)!!, 0)
        // Both the server's notification and the list row must turn read; the server then counts
        // 55 - 1 = 54 unread.
        waitUntil("the first one read") { user.notifications[0].read && (fragment.adapter.peek(0) as NotificationRecyclableView).read }
        assertEquals(54, server.state().unreadCount(user))

        shadowOf(main.get()).clickMenuItem(R.id.menu_read_all)
        var dialog: AlertDialog? = null
        // The lambda stores the dialog in the outer variable, so its button can be clicked after
        // the wait ends.
        waitUntil("the confirmation") {
            dialog = (fragment.parentFragmentManager.findFragmentByTag("AlertDialogFragment") as? DialogFragment)?.dialog as? AlertDialog
            dialog?.isShowing == true
        }
        // Showing the dialog alone changes nothing on the server.
        assertEquals(54, server.state().unreadCount(user))
        // CANCEL_OK: the OK button is the negative one.
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Only rows 0 to 49 are checked in the list; the server count below covers all 55.
        waitUntil("all read") { (0 until 50).all { (fragment.adapter.peek(it) as? NotificationRecyclableView)?.read == true } }
        assertEquals(0, server.state().unreadCount(user))

        tab(main, R.id.homeMenu)
        // Once nothing is unread, the badge view on the dashboard must be hidden.
        waitUntil("the dashboard without badge") { badge(main)?.visibility == View.GONE }
        assertTrue(user.notifications.all { it.read })
    }
}

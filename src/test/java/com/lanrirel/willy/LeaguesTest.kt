/*
 * Drives the mini-league screens of MainActivity as a logged-in player and checks each action
 * against the server's state. Each test launches logged in and opens the list from the dashboard.
 * It finds the current screen as the nav host's primary navigation fragment. Rows are read by
 * laying out the RecyclerView and collecting every text view's text. Dialogs are found by polling
 * the screen's fragment manager for a showing AlertDialog. Server state is set directly, and each
 * test ends by asserting the player's leagues on the server.
 */
package com.lanrirel.willy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.sytara.fragment.SytaRaFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.GameState
import java.time.Duration

/** Mini leagues as a logged-in player uses them: list, create, join by link, detail (share, leave, block, delete). */
class LeaguesTest : AppTest() {

    private lateinit var user: GameState.User
    private lateinit var other: GameState.User

    /** Mario (with a talent) and Luigi, who runs the league "Amici". */
    @Before
    fun players() {
        // Both players are activated and given talent 1 directly in the server's state, so the app
        // runs no sign-up flow.
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        other = server.state().signup("luigi@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        // The second player's league exists before each test; tests that want the main player in
        // it join league id 1.
        server.state().addLeague(other, "Amici")
    }

    /**
     * Null until the graph shows a destination.
     */
    private fun screen(main: ActivityController<MainActivity>): Fragment? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** The texts of the current screen's list rows. */
    private fun rows(main: ActivityController<MainActivity>): List<String> {
        val list = screen(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        // Measuring and laying out at 1000 by 4000 pixels binds rows without a window; only rows
        // that fit that height are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Texts are flattened row by row, and depth-first inside a row, so one row can add several
        // strings.
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialog(main: ActivityController<MainActivity>): AlertDialog {
        var dialog: AlertDialog? = null
        waitUntil("a dialog") {
            // Looks among the dialog fragments beside the current screen and takes the first whose
            // AlertDialog is showing.
            dialog = screen(main)?.parentFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.mapNotNull { it.dialog as? AlertDialog }?.firstOrNull { it.isShowing }
            dialog != null
        }
        return dialog!!
    }

    private fun openList(main: ActivityController<MainActivity>) {
        tapOnTheDashboard(main.get(), user, R.id.button) // the leagues button
        // The rows load from the server after the screen appears, so both the destination and a
        // non-empty list are awaited.
        waitUntil("the leagues") { screen(main) is SytaRaFragment && rows(main).isNotEmpty() }
    }

    /** Clicks the list row showing the text (or the view with the id inside it), once the list has stood still (it ignores taps for half a second after a change). */
    private fun clickRow(main: ActivityController<MainActivity>, text: String, id: Int? = null) {
        // Idling 600 ms clears the half-second window with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = screen(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // first throws when no row shows the text, which fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
        (if (id == null) row else row.findViewById<View>(id)!!).performClick()
    }

    private fun openDetail(main: ActivityController<MainActivity>, name: String) {
        openList(main)
        waitUntil(name) { rows(main).contains(name) }
        clickRow(main, name)
        // The detail is matched by class simple name, and both participants must be listed before
        // the test acts.
        waitUntil("the participants") { screen(main)?.javaClass?.simpleName == "GarviVikDetailFragment" && rows(main).containsAll(listOf("luigi", "mario")) }
    }

    private fun createLeague(main: ActivityController<MainActivity>, name: String) {
        // On the list, actionButton opens the create dialog with a name field.
        screen(main)!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        val dialog = dialog(main)
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun snackbar(main: ActivityController<MainActivity>) =
        main.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun listShowsTheUsersLeaguesAndCreateAddsOne() {
        val main = launchLoggedIn(user)
        // The player joins before the list opens, so the list's first load includes the league.
        server.state().join(user, 1)
        openList(main)
        waitUntil("Amici") { rows(main).contains("Amici") }
        createLeague(main, "Colleghi")
        waitUntil("the new league") { rows(main).contains("Colleghi") }
        // The server keeps the joined league first and the created one second.
        assertEquals(listOf("Amici", "Colleghi"), server.state().leagues(user).map { (it as Map<*, *>)["name"] })
        waitUntil("the popup with the name") { snackbar(main) == "Lega Colleghi creata" }
    }

    @Test
    fun anEmptyLeagueNameIsRefused() {
        val main = launchLoggedIn(user)
        openList(main)
        createLeague(main, "")
        waitUntil("the error popup") { snackbar(main) == "Scrivi il nome della lega" }
        // The refused name leaves the server with no league for the player.
        assertEquals(0, server.state().leagues(user).size)
    }

    @Test
    fun anotherUserJoinsWithTheLinkTheDetailShares() {
        val main = launchLoggedIn(user)
        server.state().join(user, 1)
        openDetail(main, "Amici")
        // On the detail, secondaryButton shares the league; the started intent is a chooser whose
        // EXTRA_INTENT carries the text.
        screen(main)!!.requireView().findViewById<View>(R.id.secondaryButton)!!.performClick()
        val invite = shadowOf(main.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link is the last space-separated word of the shared text.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(invite.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast(' ')))
        // Anna, logged in on her phone, opens the link: the app that takes it leads her into the league.
        val anna = server.state().signup("anna@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        // Launching as the third player saves that player's token on the device, so the link opens
        // in their session.
        launchLoggedIn(anna)
        // The handler is taken from the manifest, so the test follows whichever activity declares
        // the link.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name
        val page = Robolectric.buildActivity(Class.forName(handler).asSubclass(Activity::class.java), link).setup()
        var next: Intent? = null // the app's screen for the link, past other screens started meanwhile (permission requests)
        // Drains the started intents until one carries data, skipping others such as permission
        // requests.
        waitUntil("the app") { next = generateSequence { shadowOf(page.get()).nextStartedActivity }.firstOrNull { it.data != null }; next != null }
        // That intent starts a fresh MainActivity, which must land on the list with the joined
        // league.
        val joined = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitUntil("the joined league") { screen(joined) is SytaRaFragment && rows(joined).contains("Amici") }
        assertEquals(1, server.state().leagues(anna).size)
    }

    @Test
    fun leaveRemovesTheMemberAndReturnsToTheList() {
        val main = launchLoggedIn(user)
        server.state().join(user, 1)
        openDetail(main, "Amici")
        // On the detail, actionButton starts leaving, which the dialog then confirms.
        screen(main)!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        dialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("back to the list") { screen(main) is SytaRaFragment }
        assertEquals(0, server.state().leagues(user).size)
    }

    @Test
    fun theAdminBlocksAndUnblocksAParticipantThenDeletesTheLeague() {
        val main = launchLoggedIn(user)
        // The main player administers a new league that the second player joins; mine is the
        // server's live object, so its members change as the app acts.
        val mine = server.state().addLeague(user, "Mia").also { server.state().join(other, it.id) }
        openDetail(main, "Mia")
        // The clickView inside the second player's row opens the block dialog.
        clickRow(main, "luigi", R.id.clickView)
        dialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Passes only when the server records the block and the confirmation popup shows.
        waitUntil("luigi blocked") { mine.members[other.gamerId] == GameState.BLOCKED && snackbar(main) == "Lega aggiornata" }
        clickRow(main, "luigi", R.id.clickView)
        // The unblock dialog acts on its first button.
        dialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("luigi unblocked") { mine.members[other.gamerId] == GameState.ACTIVE }
        // The delete item is awaited in the activity's views before it is clicked.
        waitUntil("the admin menu") { main.get().findViewById<View>(R.id.delete_mini_league) != null }
        main.get().findViewById<View>(R.id.delete_mini_league)!!.performClick()
        dialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("back to the list") { screen(main) is SytaRaFragment }
        // Deleting the league leaves the player with no leagues on the server.
        assertEquals(0, server.state().leagues(user).size)
    }
}

package com.lanrirel.willy

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.sytara.fragment.SytaRaFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.GameState

/** Mini leagues as a logged-in player uses them: list, create, join by link, detail, leave. */
class LeaguesTest : AppTest() {

    private lateinit var user: GameState.User
    private lateinit var other: GameState.User

    /** Mario (logged in on the device, with a talent) and Luigi, who runs the league "Amici". */
    private fun openMain(intent: Intent? = null): ActivityController<MainActivity> {
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        other = server.state().signup("luigi@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        server.state().addLeague(other, "Amici")
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create()
        runBlocking {
            startup.get().appPreferenceLocalDataSource.setTutorialSkipped(true)
            startup.get().appPreferenceLocalDataSource.saveToken(user.token)
        }
        startup.start().resume()
        waitUntil("the main screen") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            intent ?: shadowOf(startup.get()).nextStartedActivity).setup()
        startup.pause().stop().destroy()
        return main
    }

    private fun screen(main: ActivityController<MainActivity>): Fragment? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** The texts of the current screen's list rows. */
    private fun rows(main: ActivityController<MainActivity>): List<String> {
        val list = screen(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialog(main: ActivityController<MainActivity>): AlertDialog {
        var dialog: AlertDialog? = null
        waitUntil("a dialog") {
            dialog = screen(main)?.parentFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.firstOrNull()?.dialog as? AlertDialog
            dialog?.isShowing == true
        }
        return dialog!!
    }

    private fun openList(main: ActivityController<MainActivity>) {
        main.get().router.openGarviVik()
        waitUntil("the leagues") { screen(main) is SytaRaFragment && rows(main).contains("Le tue leghe") }
    }

    private fun createLeague(main: ActivityController<MainActivity>, name: String) {
        screen(main)!!.requireView().findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        val dialog = dialog(main)
        dialog.findViewById<EditText>(R.id.inputEditText)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun snackbar(main: ActivityController<MainActivity>) =
        main.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()



    @Test
    fun anotherUserJoinsWithTheLeagueCode() {
        val main = openMain(Intent(Intent.ACTION_VIEW, Uri.parse("exampleappandroid://inner.deep.link/join-garvivik/1/Amici"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitUntil("the joined league") { screen(main) is SytaRaFragment && rows(main).contains("Amici") }
        assertEquals(1, server.state().leagues(user).size)
    }

}

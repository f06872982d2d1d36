package com.lanrirel.willy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.userprofile.fragment.EditPasswordFragment
import com.lanrirel.userprofile.fragment.EditPersonalDataFragment
import com.lanrirel.userprofile.fragment.EditUserProfileFragment
import com.lanrirel.userprofile.fragment.UserProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.GameState

class ProfileTest : AppTest() {

    private lateinit var user: GameState.User

    /** A returning, logged-in user: the start path loads the profile and opens MainActivity. */
    private fun start(): MainActivity {
        user = server.state().signup("mario.rossi@example.it", "vecchia1", 0)
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create()
        runBlocking {
            startup.get().appPreferenceLocalDataSource.setTutorialSkipped(true)
            startup.get().appPreferenceLocalDataSource.saveToken(user.token)
        }
        startup.start().resume()
        waitUntil("MainActivity") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(startup.get()).nextStartedActivity).setup().get()
        main.router.openPlayerDetail()
        waitUntil("the profile page") { screen(main) is UserProfileFragment && texts(main).contains(user.gamerName) }
        return main
    }

    private fun screen(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun texts(main: MainActivity): List<String> = texts(screen(main)?.view)

    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        // The rows the list holds, laid out or not.
        is RecyclerView -> (view.adapter as? app.list2.ListRecyclerAdapter)?.data2.orEmpty().mapNotNull {
            when (it) {
                is app.items.TextItem -> it.text
                is app.items.ItemState -> it.text
                is app.items.NavigationItem -> it.title
                else -> null
            }
        }
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun type(main: MainActivity, id: Int, text: String) =
        screen(main)!!.requireView().findViewById<TextView>(id)!!.setText(text)

    /** Lets the app run for a while (also past the buttons' one-second double-tap guard). */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun click(main: MainActivity, id: Int) {
        screen(main)!!.requireView().findViewById<View>(id)!!.performClick()
    }

    @Test
    fun personalDataSavedShowOnTheEditProfilePage() {
        val main = start()
        idle(1100)
        click(main, R.id.followButton)
        waitUntil("the edit-profile page") { screen(main) is EditUserProfileFragment && texts(main).contains(user.username) }
        main.router.openPersonalData()
        waitUntil("the personal data form") { screen(main) is EditPersonalDataFragment }
        type(main, R.id.personalInputSecond, "Mario")
        type(main, R.id.personalInputThird, "Rossi")
        click(main, R.id.actionButton)
        waitUntil("the saved data on the edit-profile page") {
            screen(main) is EditUserProfileFragment && texts(main).containsAll(listOf("Mario", "Rossi"))
        }
        assertEquals("Mario", user.name)
    }

    @Test
    fun wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val main = start()
        main.router.openEditPassword()
        waitUntil("the password form") { screen(main) is EditPasswordFragment }
        type(main, R.id.passwordInputFirst, "sbagliata")
        type(main, R.id.passwordInputSecond, "nuovapassword")
        type(main, R.id.passwordInputThird, "nuovapassword")
        click(main, R.id.actionButton)
        idle(1500)
        assertEquals(true, screen(main) is EditPasswordFragment)
        assertEquals("vecchia1", user.password)
        type(main, R.id.passwordInputFirst, "vecchia1")
        click(main, R.id.actionButton)
        waitUntil("the saved password") { user.password == "nuovapassword" }
    }
}

package com.lanrirel.willy

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrirel.news.fragment.NewsFragment
import com.lanrirel.ranking.fragment.RankingParentFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.GameState

/** The ranking tab (one page per league, the player's own row pinned) and the news feed. */
class RankingTest : AppTest() {

    private lateinit var user: GameState.User

    /** Mario (logged in, 10 points), Luigi (50 points), who runs the league "Amici" that Mario joined, and Anna (30 points, in no league). */
    private fun openMain(): ActivityController<MainActivity> {
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 10.0 }
        val other = server.state().signup("luigi@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 50.0 }
        server.state().join(user, server.state().addLeague(other, "Amici").id)
        server.state().signup("anna@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 30.0 }
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create()
        runBlocking {
            startup.get().appPreferenceLocalDataSource.setTutorialSkipped(true)
            startup.get().appPreferenceLocalDataSource.saveToken(user.token)
        }
        startup.start().resume()
        waitUntil("the main screen") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(startup.get()).nextStartedActivity).setup()
        startup.pause().stop().destroy()
        return main
    }

    private fun screen(main: ActivityController<MainActivity>): Fragment? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView?): List<String> {
        list ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun openRanking(main: ActivityController<MainActivity>): TabLayout {
        main.get().findViewById<View>(R.id.rankingMenu)!!.performClick()
        waitUntil("the ranking") { screen(main) is RankingParentFragment }
        return screen(main)!!.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
    }



    @Test
    fun theNewsListShowsTheFeed() {
        val main = openMain()
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(Uri.parse("exampleappandroid://inner.deep.link/news"))
        waitUntil("the news") { screen(main) is NewsFragment && rows(screen(main)!!.view?.findViewById(R.id.scrollableContent)).size >= 4 }
        val rows = rows(screen(main)!!.requireView().findViewById(R.id.scrollableContent))
        assertEquals(listOf("Al via la nuova stagione di Willy", "Crea la tua lega e sfida gli amici"), listOf(rows[0], rows[2]))
    }
}

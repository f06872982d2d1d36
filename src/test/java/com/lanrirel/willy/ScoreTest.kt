/*
 * Walks MainActivity's score tab from the server's score menu down to competition pages, a match
 * detail and a player's events dialog. Each test starts StartupActivity from the launcher intent,
 * then builds MainActivity from a new intent. openScoreMenu, openCompetitionMenu and
 * openCompetitionPage each build on the one before, and openCompetitionMenu asserts both menus, so
 * a menu change fails every test that opens a competition page. list returns a screen's
 * RecyclerView only while the current navigation fragment has the given simple class name, and
 * rows flattens its laid-out children into strings. stage reads a bracket page from the ViewPager2
 * by the "f" plus position tag that FragmentStateAdapter gives its fragments.
 */
package com.lanrirel.willy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.android.controller.ActivityController

/** The score tab: the server's score menu, the competition menu and its pages, a match's detail. */
class ScoreTest : AppTest() {

    private fun openMain(): ActivityController<MainActivity> {
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().start().resume()
        // The next activity is only waited for, not reused: the main screen gets a plain explicit
        // intent below.
        waitUntil("the next screen") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(startup.get(), MainActivity::class.java)).setup()
        // Startup is torn down so that MainActivity is the only activity left running.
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

    private fun openScoreMenu() = openMain().also {
        it.get().findViewById<View>(R.id.scoreboard)!!.performClick()
        // Six strings are three cards of two texts each; the taps treat child 0 as the points
        // card, 1 as the competition card and 2 as the partner-app card.
        waitUntil("the score menu") { rows(list(it, "ScoreMenuFragment")).size >= 6 }
    }

    /** Opens the score tab and its competition card, checking both server menus on the way. */
    private fun openCompetitionMenu(): ActivityController<MainActivity> {
        val main = openScoreMenu()
        assertEquals(listOf("I tuoi punti", "Pronostici giocati", "Competizione", "Risultati e classifiche", "Fantacalcio", "App partner"),
            rows(list(main, "ScoreMenuFragment")))
        tap { list(main, "ScoreMenuFragment")!!.getChildAt(1) }
        waitUntil("the competition menu") { rows(list(main, "ScoreCompetitionMenuFragment")).size >= 3 }
        // The three competition cards at children 0, 1 and 2 are the ones openCompetitionPage
        // opens: group ranking, bracket and scorers.
        assertEquals(listOf("Classifica gironi", "Tabellone", "Marcatori"), rows(list(main, "ScoreCompetitionMenuFragment")))
        return main
    }

    @Test
    fun theScoreMenuShowsTheServerMenu() {
        openCompetitionMenu()
    }

    /** Taps a row once its list takes taps again (500 ms after the list changes). */
    private fun tap(row: () -> View) {
        // Advancing the paused main looper by 600 ms passes the 500 ms in which a changed list
        // ignores taps. The view is looked up only afterwards, since rows may be rebound
        // meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        row().performClick()
    }

    /** Opens the competition menu's card at [card]. */
    private fun openCompetitionPage(card: Int) =
        openCompetitionMenu().also { tap { list(it, "ScoreCompetitionMenuFragment")!!.getChildAt(card) } }

    /**
     * While another screen is current, takeIf gives null, so rows returns an empty list and the
     * waits keep going.
     */
    private fun list(main: ActivityController<MainActivity>, name: String) =
        screen(main)?.takeIf { it.javaClass.simpleName == name }?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    /** The fixtures list of the bracket's stage page at [index]. */
    private fun stage(main: ActivityController<MainActivity>, index: Int) = screen(main)?.childFragmentManager
        ?.findFragmentByTag("f$index")?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun theGroupRankingShowsTheServerGroups() {
        // Match 1 gets its result before the screen opens, so the first load already shows Aquile
        // beating Lupi 2-0.
        server.state().setMatchResult(1, 2, 0, 1, 0)
        val main = openCompetitionPage(0)
        waitUntil("the group ranking") { rows(list(main, "ScoreCompetitionRankingFragment")).size > 5 }
        val rows = rows(list(main, "ScoreCompetitionRankingFragment"))
        // The header yields six strings: group title, four column labels and an empty one.
        assertEquals(listOf("Girone A", "Pt", "G", "V", "N-P", ""), rows.take(6))
        // Aquile beat Lupi 2-0: first with 3 points, Lupi last on goal difference.
        assertEquals(listOf("1", "Aquile", "3", "1", "1", "0-0", "2", "Orsi", "0", "0", "0", "0-0"), rows.subList(6, 18))
        // Each team row is six strings after a six-string header, so the fourth team starts at 6 +
        // 3 × 6 = 24; Orsi and Falchi fill indices 12 to 23.
        assertEquals(listOf("4", "Lupi", "0", "1", "0", "0-1"), rows.subList(24, 30))
    }

    @Test
    fun theScorersShowTheServerScorers() {
        val main = openCompetitionPage(2)
        // One scorer row: position, name, goals.
        waitUntil("the scorers") { rows(list(main, "ScoreCompetitionScorerFragment")) == listOf("1", "Aqu Attaccante", "0") }
    }

    @Test
    fun theBracketShowsEachStagesFixtures() {
        val main = openCompetitionPage(1)
        waitUntil("the stage tabs") { screen(main)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 5 }
        // Each fixture yields home team, score placeholder, away team and an empty string; day 1
        // has two fixtures.
        waitUntil("day 1's fixtures") { rows(stage(main, 0)) == listOf("Aquile", "- - -", "Lupi", "", "Orsi", "- - -", "Falchi", "") }
        // Without smooth scrolling the page is switched without an animation to wait out.
        screen(main)!!.view!!.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(3, false)
        // Before the groups are decided, the semifinal shows placements instead of teams.
        waitUntil("the semifinal's fixture") { rows(stage(main, 3)) == listOf("1ª Girone A", "- - -", "2ª Girone A", "") }
        // The pager tells the view model it shares with the pages where each stage is: the final, one
        // page to the right, draws its bracket rows twice as tall.
        waitUntil("the final") { rows(stage(main, 4)).isNotEmpty() }
        // Both heights come from rows that rows() has already laid out in the waits above.
        assertEquals(2 * stage(main, 3)!!.getChildAt(1).height, stage(main, 4)!!.getChildAt(1).height)
    }

    @Test
    fun aMatchOpensItsDetailAndAPlayersEvents() {
        val main = openCompetitionPage(1)
        waitUntil("day 1's fixtures") { rows(stage(main, 0)).contains("Aquile") }
        // Calling rows first lays the list out, so its child views exist before one is tapped.
        tap { stage(main, 0)!!.also { rows(it) }.getChildAt(1) }
        waitUntil("the match detail") { rows(list(main, "ScoreCompetitionMatchDetailFragment")).contains("Lup Portiere") }
        // Each row pairs the home and the away player at the same place in their lineups.
        assertEquals(listOf("Aqu Portiere", "-", "Lup Portiere", "-"), rows(list(main, "ScoreCompetitionMatchDetailFragment")).subList(5, 9))
        // findViewById on the list returns the first home_soccer_player_events in it, the top
        // lineup row's.
        tap { list(main, "ScoreCompetitionMatchDetailFragment")!!.findViewById<View>(R.id.home_soccer_player_events)!! }
        // The dialog lives in the screen's parent fragment manager; the lambda looks it up afresh
        // on every check.
        val dialog = { screen(main)!!.parentFragmentManager.findFragmentByTag("MatchDetailSoccerPlayerDialog") as DialogFragment? }
        waitUntil("the player's events") { dialog()?.dialog?.findViewById<RecyclerView>(R.id.soccerPlayerRecyclerView) != null }
        val events = rows(dialog()!!.dialog!!.findViewById(R.id.soccerPlayerRecyclerView))
        // The first string only has to start with the player's name.
        assertTrue(events.first().startsWith("Aqu Portiere"))
        assertEquals("Nessun evento per questo giocatore.", events[1])
    }

    @Test
    fun aMatchOutsideThePredictionsOpensWithoutItsLineups() {
        val main = openCompetitionPage(1)
        waitUntil("the stage tabs") { screen(main)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 5 }
        screen(main)!!.view!!.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        // Lupi-Orsi is outside the predictions: the page says so under its fixtures, the detail has no lineups.
        waitUntil("day 3's fixtures") { rows(stage(main, 2)).lastOrNull() == "Pronostico non disponibile" }
        tap { stage(main, 2)!!.also { rows(it) }.getChildAt(2) }
        waitUntil("the match detail") {
            // drop(1) skips the detail's first string and compares the fixture, the placeholder
            // score and the unavailable note.
            rows(list(main, "ScoreCompetitionMatchDetailFragment")).drop(1) == listOf("Lupi", "- - -", "Orsi", "", "Pronostico non disponibile")
        }
    }

    @Test
    fun aPartnerAppThatIsNotInstalledOpensItsStorePage() {
        val main = openScoreMenu()
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fantacalcio"))
        // Only the store URI gets a handler, and nothing resolves the partner app, so tapping the
        // card has to fall back to the store page.
        shadowOf(main.get().packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" } })
        tap { list(main, "ScoreMenuFragment")!!.getChildAt(2) }
        // The started intent is read from the application's shadow, and only its data URI is
        // compared.
        waitUntil("the store page") { shadowOf(main.get().application).peekNextStartedActivity()?.data == store.data }
    }
}

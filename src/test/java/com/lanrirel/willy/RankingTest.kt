/*
 * Drives MainActivity's ranking and news screens against seeded server state and compares the
 * texts they render. openMain seeds three players with different points, one league and a
 * logged-in user. openRanking taps the menu item and returns RankingParentFragment's TabLayout.
 * screen, texts and rows flatten the current navigation fragment's RecyclerView into the strings
 * its laid-out children show. A Robolectric shadow of ReviewManagerFactory replaces Play's review
 * manager with the library's FakeReviewManager and counts launched flows in a companion field that
 * the review test reads.
 */
package com.lanrirel.willy

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.lanrirel.sytara.fragment.SytaRaFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lanrirel.news.fragment.NewsFragment
import com.lanrirel.ranking.fragment.RankingParentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import stubs.server.GameState

/** The ranking tab (one page per league, the player's own row pinned) and the news feed. */
class RankingTest : AppTest() {

    /**
     * Set by openMain; reading it before openMain runs throws, since it is lateinit.
     */
    private lateinit var user: GameState.User

    /** Mario (logged in, 10 points), Luigi (50 points), who runs the league "Amici" that Mario joined, and Anna (30 points, in no league). */
    private fun openMain(): ActivityController<MainActivity> {
        user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 10.0 }
        val other = server.state().signup("luigi@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 50.0 }
        // Only the logged-in user joins the other player's league, and the third player joins
        // none. So the league page lists two players while the general ranking lists all three.
        server.state().join(user, server.state().addLeague(other, "Amici").id)
        server.state().signup("anna@example.com", "segreta", 0).apply { active = 1; talentId = 1; points = 30.0 }
        val main = launchLoggedIn(user)
        return main
    }

    /**
     * The NavHostFragment makes its current destination the primary navigation fragment; this is
     * null until the first destination is shown.
     */
    private fun screen(main: ActivityController<MainActivity>): Fragment? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first in child order, so one item's strings come out in layout order; views that are
     * not text contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView?): List<String> {
        list ?: return emptyList()
        // measure(0, 0) passes unspecified specs and the fixed 1000x4000 layout makes the
        // RecyclerView bind children; rows beyond 4000 px are not bound and are missing from the
        // result.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Only attached children are read, so the result holds the laid-out rows and not every
        // adapter item.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun openRanking(main: ActivityController<MainActivity>): TabLayout {
        main.get().findViewById<View>(R.id.rankingMenu)!!.performClick()
        waitUntil("the ranking") { screen(main) is RankingParentFragment }
        // The !! throws if the shown ranking screen has no tabLayout.
        return screen(main)!!.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
    }

    @Test
    fun theRankingHasOneTabPerLeaguePlusTheGeneralOne() {
        val main = openMain()
        val tabs = openRanking(main)
        // Three tabs are expected: the general one, one per league (a single league here) and the
        // last one, which leaves the ranking for SytaRaFragment.
        waitUntil("the league tabs") { tabs.tabCount == 3 }
        assertEquals(listOf("Generale", "Amici", "Leghe"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.view.performClick()
        waitUntil("the mini leagues") { screen(main) is SytaRaFragment }
    }

    @Test
    fun aLeaguePageShowsItsRankingAndTheOwnRowIsPinned() {
        val main = openMain()
        val tabs = openRanking(main)
        waitUntil("the league tabs") { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        // The pager keeps neighbouring pages as child fragments, so the page is picked by its
        // "garvivik" argument's leagueName, and isResumed keeps only the shown one.
        val page = { screen(main)!!.childFragmentManager.fragments.firstOrNull { it.isResumed && it.arguments?.getParcelable<com.lanrirel.ranking.model.GarviVikModel>("garvivik")?.leagueName == "Amici" } }
        // Six strings are two rows of position, name and points.
        waitUntil("the league's ranking") { rows(page()?.view?.findViewById(R.id.recyclerView)).size >= 6 }
        // The league orders by points: 50 before 10, at positions 1 and 2.
        assertEquals(listOf("1", "luigi", "50", "2", "mario", "10"), rows(page()!!.requireView().findViewById(R.id.recyclerView)).take(6))
        // The general page: Mario, third, has his own row in the rows pinned on top and below.
        tabs.getTabAt(0)!!.select()
        val general = { screen(main)!!.childFragmentManager.fragments.firstOrNull { it.isResumed && it.arguments?.getParcelable<com.lanrirel.ranking.model.GarviVikModel>("garvivik")?.leagueId == 0L } }
        // The third player is in no league, so seeing her proves the general list, not a league
        // list, has loaded.
        waitUntil("the general ranking") { rows(general()?.view?.findViewById(R.id.recyclerView)).contains("anna") }
        // The pinned teamRight row starts with position 3 (behind 50 and 30 points), the name and
        // 10 points.
        assertEquals(listOf("3", "mario", "10"), texts(general()!!.requireView().findViewById<View>(R.id.teamRight)!!).let { listOf(it[0], it[1], it[2]) })
    }

    /** The ranking asks for a review through Play (the first visit only starts the 7-day clock). */
    @Test
    @Config(shadows = [ShadowReviewManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun theRankingAsksForAReviewThroughPlay() {
        val main = openMain()
        openRanking(main)
        // Going home and back gives the ranking a second visit; the counter rises only when
        // launchReviewFlow is called on the fake.
        main.get().findViewById<View>(R.id.homeMenu)!!.performClick()
        openRanking(main)
        waitUntil("the review") { ShadowReviewManagerFactory.launched > 0 }
    }

    @Test
    fun theNewsListShowsTheFeed() {
        val main = openMain()
        // The deep link makes the NavController go straight to the news destination, without any
        // menu tap.
        Navigation.findNavController(main.get(), R.id.nav_host_fragment).navigate(Uri.parse("exampleappandroid://inner.deep.link/news"))
        waitUntil("the news") { screen(main) is NewsFragment && rows(screen(main)!!.view?.findViewById(R.id.scrollableContent)).size >= 4 }
        val rows = rows(screen(main)!!.requireView().findViewById(R.id.scrollableContent))
        // The expected titles sit at indices 0 and 2, which holds while each of the first news
        // rows yields exactly two strings.
        assertEquals(listOf("Al via la nuova stagione di Willy", "Crea la tua lega e sfida gli amici"), listOf(rows[0], rows[2]))
    }
}

/** Play's review manager as the device would give it: the library's fake, counting the review flows launched. */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    /**
     * Being in the companion, the counter is shared by every manager the shadow creates and is
     * read statically by the test.
     */
    companion object {
        var launched = 0

        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            // also() counts the call after super returns the task, whatever that task's outcome.
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                super.launchReviewFlow(activity, reviewInfo).also { launched++ }
        }
    }
}

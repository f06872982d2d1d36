package com.lanrirel.willy

import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** A player's prediction results, scored by the server once it has the results: summary, details, group ranking. */
class ResultsTest : AppTest() {

    private lateinit var main: ActivityController<MainActivity>

    /**
     * A logged-in player who played the initial predictions and match 1; match 1 ended 2-1 (1-0 at
     * half time), group A is won by Aquile and ended Aquile, Lupi, Orsi, Falchi. Score tab, "I tuoi punti".
     */
    private fun openSummary(): RecyclerView {
        val state = server.state()
        val user = state.signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        state.savePredictions(user, listOf(1 to "1", 2 to "3", 3 to "2;1;3;4", 101 to "1", 102 to "2;1", 109 to "1;0", 110 to "1;0;2;1")
            .map { mapOf("setupId" to it.first, "value" to it.second) })
        state.setMatchResult(1, 2, 1, 1, 0)
        state.setPredictionResult(1, "1")
        state.setPredictionResult(3, "1", "2", "3", "4")
        main = launchLoggedIn(user)
        main.get().findViewById<View>(R.id.scoreboard)!!.performClick()
        waitUntil("the score menu") { rows("ScoreMenuFragment").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        list("ScoreMenuFragment")!!.getChildAt(0).performClick()
        return open("SummaryPredictionsResultsFragment", "Aquile - Lupi")
    }

    private fun list(screen: String): RecyclerView? = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        ?.takeIf { it.javaClass.simpleName == screen }?.view?.findViewById(R.id.recyclerView)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(screen: String): List<String> {
        val list = list(screen) ?: return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** Waits for the screen to show a row with the text, and returns its list. */
    private fun open(screen: String, text: String): RecyclerView {
        waitUntil("$screen with $text") { rows(screen).contains(text) }
        return list(screen)!!
    }

    private fun tap(list: RecyclerView, text: String) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)).let {
        list.measure(0, 0); list.layout(0, 0, 1000, 6000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }.performClick() }

    @Test
    fun theSummaryShowsTheInitialPredictionsAndTheScoredMatch() {
        openSummary()
        val rows = rows("SummaryPredictionsResultsFragment")
        assertTrue(rows.toString(), rows.contains("Pronostici iniziali"))
        // sign 3 + final score 5 + first half 2 + combo 4
        assertTrue(rows.toString(), rows.contains("14 pt"))
    }

    @Test
    fun theInitialDetailShowsThePointsOfEachPrediction() {
        tap(openSummary(), "Pronostici iniziali")
        open("PredictionResultsFragment", "Girone A")
        val rows = rows("PredictionResultsFragment")
        // the group winner is right (10), the cup winner not decided yet
        assertTrue(rows.toString(), rows.containsAll(listOf("GIRONE", "10pt", "TORNEO", "-")))
    }

    @Test
    fun theMatchDetailShowsTheScoredScoreRow() {
        tap(openSummary(), "Aquile - Lupi")
        open("PredictionResultsFragment", "Aquile - Lupi")
        val rows = rows("PredictionResultsFragment")
        assertTrue(rows.toString(), rows.containsAll(listOf("5pt", "3pt", "4pt")))
    }

    @Test
    fun theGroupRankingShowsThePredictedOrderAndTheRealOne() {
        tap(openSummary(), "Pronostici iniziali")
        tap(open("PredictionResultsFragment", "Classifica"), "Classifica")
        open("PredictionResultGroupRankingFragment", "Classifica Girone A")
        val rows = rows("PredictionResultGroupRankingFragment")
        assertTrue(rows.toString(), rows.containsAll(listOf("Lupi", "Aquile", "1. Aquile - 2. Lupi\n3. Orsi - 4. Falchi")))
    }
}

package com.lanrirel.willy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The score tab: the server's score menu and the competition menu. */
class ScoreTest : AppTest() {

    private fun openMain(): ActivityController<MainActivity> {
        val startup = Robolectric.buildActivity(StartupActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().start().resume()
        waitUntil("the next screen") { shadowOf(startup.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(startup.get(), MainActivity::class.java)).setup()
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

    @Test
    fun theScoreMenuShowsTheServerMenu() {
        val main = openMain()
        main.get().findViewById<View>(R.id.scoreboard)!!.performClick()
        val list = { screen(main)?.takeIf { it.javaClass.simpleName == "ScoreMenuFragment" }?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil("the score menu") { rows(list()).size >= 6 }
        assertEquals(listOf("I tuoi punti", "Pronostici giocati", "Competizione", "Risultati e classifiche", "Fantacalcio", "App partner"),
            rows(list()))
        // The competition card opens the competition menu with the server's three pages.
        list()!!.getChildAt(1).performClick()
        val menu = { screen(main)?.takeIf { it.javaClass.simpleName == "ScoreCompetitionMenuFragment" }?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        waitUntil("the competition menu") { rows(menu()).size >= 3 }
        assertEquals(listOf("Classifica gironi", "Tabellone", "Marcatori"), rows(menu()))
    }
}

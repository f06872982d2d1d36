/*
 * Opens the predictions tab as a confirmed player with a talent and checks the
 * available-predictions list. It reads the row types from the adapter's items and the heading text
 * from the first laid-out row. openPredictions only taps the tab, so the test itself waits for the
 * list to fill before reading it.
 */
package com.lanrirel.willy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.predictions.view.InitialPredictionsRecyclableView
import app.predictions.view.MatchPredictionsRecyclableView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrirel.predictions.available.fragment.AvailablePredictionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The predictions tab: the available list, the wizard and the results, as a logged-in player uses them. */
class PredictionsTest : AppTest() {

    /** A confirmed player with a talent, logged in on the device, opens the app and the predictions tab. */
    private fun openPredictions(): ActivityController<MainActivity> {
        // The active flag and a talent id keep the player from being sent to the confirmation or
        // talent screens instead of the tab.
        val user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        val main = launchLoggedIn(user)
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            .findViewById<View>(R.id.availablePredictions)!!.performClick()
        return main
    }

    private fun current(main: ActivityController<MainActivity>) = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun availableListShowsInitialAndMatchPredictions() {
        val main = openPredictions()
        waitUntil("the available predictions") {
            val list = (current(main) as? AvailablePredictionsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // The elvis binds before the comparison, so no list counts as 0; more than two rows
            // means the server's predictions arrived.
            list?.adapter?.itemCount ?: 0 > 2
        }
        val fragment = current(main) as AvailablePredictionsFragment
        val items = (0 until fragment.adapter.itemCount).map { fragment.adapter.getItem(it) }
        assertTrue(items.first() is InitialPredictionsRecyclableView)
        // Exactly two match rows are expected from the stub server's data.
        assertEquals(2, items.count { it is MatchPredictionsRecyclableView })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Exact 1080 by 1920 specs give the list a real size, so row 0 gets a bound holder for the
        // lookup below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(firstRow).contains("Pronostici iniziali"))
    }

    /**
     * Collects the text of every TextView below a view, depth first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

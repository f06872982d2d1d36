/*
 * Robolectric tests that drive the prediction wizard against the fake server state from AppTest
 * and check the predictions map the server ends up with. The flow is: log in, open the available
 * predictions tab, tap a row, then on each step tap items and press the slot2 button to move on.
 * The helpers build on each other. current returns the destination on screen, and step returns the
 * resumed child step inside the wizard. rows reads that step's adapter items, and tap and tapRow
 * find an item by type and click it once the list takes taps. Lists are measured to a fixed
 * 1080x1920 so view holders exist for touch and lookup. Tests change gamerId or token on the
 * shared user and restore them before reopening.
 */
package com.lanrirel.willy

import android.content.DialogInterface
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model2.BestFourPlayerView
import app.model2.ChooseSoccerPlayersView
import app.model2.DailyPredictionBestFourTitle
import app.model2.GroupTeamRecyclableView
import app.model2.NumberPickerView
import app.model2.SingleChooseSoccerPlayersView
import app.model2.SoccerPlayerCheckableView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list2.ListRecyclerAdapter
import app.model2.DailyPredictionGuessResult
import app.model2.GroupTeamsCheckableView
import app.predictions.view.MatchPredictionsRecyclableView
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.shawnlin.numberpicker.NumberPicker
import app.model2.TeamCheckableView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrirel.predictions.available.fragment.AvailablePredictionsFragment
import com.lanrirel.predictions.draridor.fragment.DrariDorParentFragment
import draridor.DrariDorChildFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The prediction wizard, opened from the available list as a logged-in player with a team uses it. */
class WizardTest : AppTest() {

    /**
     * Created on first access, so the server already exists, and made active with talentId 1.
     * Tests read its predictions map to see what the wizard sent.
     */
    private val user by lazy { server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 } }

    /** Opens the predictions tab and taps the row at the given position (0: initial predictions). */
    private fun openWizard(row: Int = 0): ActivityController<MainActivity> {
        val main = launchLoggedIn(user)
        // Switches tabs by clicking the availablePredictions item view inside the bottom
        // navigation; the !! calls fail the test at once if either view is missing.
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            .findViewById<View>(R.id.availablePredictions)!!.performClick()
        openRow(main, row)
        return main
    }

    /** Taps the available list's row (0: initial predictions, n: the nth match) and waits for the wizard's first step. */
    private fun openRow(main: ActivityController<MainActivity>, row: Int) {
        // The list counts as loaded only once it holds more than two items. The elvis binds before
        // the comparison, so a missing fragment or adapter reads as 0 and the wait goes on.
        waitUntil("the available predictions") { (current(main) as? AvailablePredictionsFragment)?.adapter?.itemCount ?: 0 > 2 }
        val list = current(main) as AvailablePredictionsFragment
        // Row 0 is adapter position 0; row n is the nth MatchPredictionsRecyclableView, so other
        // items are skipped. With items [initial, header, match, match], row 2 gives position 3.
        // Asking for more matches than exist throws.
        val position = if (row == 0) 0 else (0 until list.adapter.itemCount).filter { list.adapter.getItem(it) is MatchPredictionsRecyclableView }[row - 1]
        tapRow(list.requireView().findViewById(R.id.recyclerView)!!, position)
        // A non-empty rows list means a wizard step is resumed and its adapter has items.
        waitUntil("the wizard's first step") { rows(main).isNotEmpty() }
    }

    /**
     * Nullable so that waits can poll before navigation has set a primary fragment.
     */
    private fun current(main: ActivityController<MainActivity>) = main.get().supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The wizard's parent may hold several child steps; only the resumed one is on screen. Returns
     * null when the wizard is not current.
     */
    private fun step(main: ActivityController<MainActivity>) = (current(main) as? DrariDorParentFragment)?.childFragmentManager
        ?.fragments?.filterIsInstance<DrariDorChildFragment>()?.firstOrNull { it.isResumed }

    /**
     * Empty rather than null when no step is showing, so the waits can keep polling.
     */
    private fun rows(main: ActivityController<MainActivity>): List<Any?> =
        step(main)?.adapter?.let { a -> (0 until a.itemCount).map { a.getItem(it) } } ?: emptyList()

    /**
     * Runs the tasks already due on the paused main looper without moving the clock.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Taps the nth row of the given kind on the current step (viewId: the view tapped in it). */
    private inline fun <reified T> tap(main: ActivityController<MainActivity>, viewId: Int = R.id.clickView, nth: Int = 0) =
        tapRow(step(main)!!.requireView().findViewById(R.id.recyclerView)!!, rows(main).withIndex().filter { it.value is T }[nth].index, viewId)

    /**
     * slot2 moves the wizard to its next step, and on the last step sends; idle lets the work the
     * click posted run.
     */
    private fun next(main: ActivityController<MainActivity>) {
        main.get().findViewById<View>(R.id.slot2)!!.performClick()
        idle()
    }

    /**
     * Returns the same list so calls can chain; without a layout, findViewHolderForAdapterPosition
     * finds no holders.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The dialog the wizard's steps show under the tag, once it is on screen. */
    private fun dialog(main: ActivityController<MainActivity>, tag: String): DialogFragment {
        // The fragment is added before its dialog shows, so the wait checks isShowing, not just
        // presence under the tag.
        waitUntil(tag) { ((current(main) as DrariDorParentFragment).childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (current(main) as DrariDorParentFragment).childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Waits for the user-not-found dialog that a refused send shows over the wizard. */
    private fun userNotFoundDialog(main: ActivityController<MainActivity>) = waitUntil("the user-not-found dialog") {
        // This dialog sits in the nav host's child manager, not the wizard's, and the wait only
        // checks that it was added.
        main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.findFragmentByTag("AlertDialogFragment") != null
    }

    /** Initial steps: group, team, group ranking (the first two teams swapped by a drag), top scorer, 7 goals. */
    private fun initialSteps(main: ActivityController<MainActivity>) {
        tap<GroupTeamsCheckableView>(main); next(main)
        // Each step follows the same pattern: tap the first item of its kind, press next, then
        // wait for the next step's item type to appear.
        waitUntil("the team step") { rows(main).any { it is TeamCheckableView } }
        tap<TeamCheckableView>(main); next(main)
        waitUntil("the group ranking step") { rows(main).any { it is GroupTeamRecyclableView } }
        // The list needs a layout so the first team's holder exists and has coordinates for the
        // touch events.
        val list = laidOut(step(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!)
        val first = list.findViewHolderForAdapterPosition(rows(main).indexOfFirst { it is GroupTeamRecyclableView })!!.itemView
        // A long press on the first team, then a drag down past the second one.
        val x = first.width / 2f
        var y = first.top + first.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        // Every event shares the down time so they form one gesture; the local function reads y as
        // it changes.
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Holding the press for 600 ms of clock time turns it into the long press that starts the
        // drag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Three moves of half a row each take the finger 1.5 rows down, past the second team's
        // centre. Laying out after each move lets the list apply the swap, which gives the
        // "2;1;3;4" ranking checked later.
        repeat(3) { y += first.height / 2f; touch(MotionEvent.ACTION_MOVE); laidOut(list) }
        touch(MotionEvent.ACTION_UP)
        // Lets the drop and its posted work finish before moving on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        next(main)
        waitUntil("the top scorer step") { rows(main).any { it is SoccerPlayerCheckableView } }
        tap<SoccerPlayerCheckableView>(main); next(main)
        waitUntil("the goals step") { rows(main).any { it is NumberPickerView } }
        val child = step(main)!!
        val position = rows(main).indexOfFirst { it is NumberPickerView }
        val picker = laidOut(child.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<NumberPicker>(R.id.numberPicker)!!
        // Seven values up from the start gives the "7" expected among the sent predictions.
        drag(picker, 7)
    }

    @Test
    fun initialWizardSendsEveryStepToTheServer() {
        val main = openWizard()
        initialSteps(main)
        next(main)
        // One entry per step of initialSteps. Waiting on the size avoids reading a partly filled
        // map.
        waitUntil("the predictions on the server") { user.predictions.size == 5 }
        assertEquals(mapOf(1 to "1", 2 to "1", 3 to "2;1;3;4", 4 to "4", 5 to "7"), user.predictions)
        // Group A is decided: the sent group winner shows scored in the results.
        server.state().setPredictionResult(1, "1")
        // Re-reads the current fragment's list on each call, because the fragment changes as the
        // test navigates.
        val results = { current(main)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it) } }
        main.get().findViewById<View>(R.id.scoreboard)!!.performClick()
        // The class is matched by its simple name; the wait also needs laid-out children to tap.
        waitUntil("the score menu") { current(main)?.javaClass?.simpleName == "ScoreMenuFragment" && results()?.childCount ?: 0 > 0 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        results()!!.getChildAt(0).performClick() // "I tuoi punti"
        waitUntil("the results") { results()?.let { texts(it) }?.contains("Pronostici iniziali") == true }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
        // The row is found by the texts under it, not by position.
        results()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Pronostici iniziali") } }.performClick()
        waitUntil("the scored group winner") { results()?.let { texts(it) }?.containsAll(listOf("GIRONE", "10pt")) == true }
    }

    /**
     * Collects texts depth first in child order. For example, a ViewGroup with two TextViews gives
     * both strings in that order; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** With TalkBack on: the final score through the 0-9 picker, the legend, the best four and the match players through their dialogs. */
    @Test
    fun matchStepsWithTalkBackUseTheirDialogsAndSend() {
        // With touch exploration on, the score and player rows open dialogs instead of taking
        // direct touches, and this test relies on that.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AccessibilityManager::class.java)).setTouchExplorationEnabled(true)
        val main = openWizard(row = 1)
        waitUntil("the score step") { rows(main).any { it is DailyPredictionGuessResult } }
        tap<DailyPredictionGuessResult>(main, R.id.homeSecondTime)
        val picker = dialog(main, "ResultPicker")
        // Ten displayed values means the platform picker in the dialog is filled.
        waitUntil("the scores 0-9") { picker.dialog!!.findViewById<android.widget.NumberPicker>(R.id.picker)?.displayedValues?.size == 10 }
        (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle(); next(main)
        waitUntil("the best four") { rows(main).any { it is DailyPredictionBestFourTitle } }
        tap<DailyPredictionBestFourTitle>(main)
        val legend = dialog(main, "LegendDialog")
        waitUntil("the legend rows") { legend.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0 }
        // The legend only has to show; dismissing it uncovers the best four row.
        legend.dismiss()
        tap<BestFourPlayerView>(main)
        val four = dialog(main, "DF_SelectMulti")
        val players = four.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil("the players") { players.adapter?.itemCount ?: 0 > 2 }
        laidOut(players)
        (0 until players.adapter!!.itemCount).filter { (players.adapter as ListRecyclerAdapter).getItem(it) is ChooseSoccerPlayersView }.take(2)
            .forEach { row -> listOf(R.id.slot3, R.id.slot8).forEach { players.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(it)!!.performClick() } }
        // Gives the clicks a full second of clock time before the action button confirms the
        // picks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        four.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        idle(); next(main)
        // After the best four, the step shows two single-choice player rows, and each is filled
        // through its own dialog.
        waitUntil("the match players") { rows(main).count { it is BestFourPlayerView && it.isSingleChoice } == 2 }
        for (nth in 0..1) {
            tap<BestFourPlayerView>(main, nth = nth)
            // Laid out once so the list exists, and again after its items arrive so their holders
            // are created.
            val one = laidOut(dialog(main, "DF_SelectSingle").requireView().findViewById<RecyclerView>(R.id.recyclerView)!!)
            waitUntil("the players to pick") { (one.adapter as ListRecyclerAdapter).itemCount > 0 }
            laidOut(one)
            val row = (0 until one.adapter!!.itemCount).first { (one.adapter as ListRecyclerAdapter).getItem(it) is SingleChooseSoccerPlayersView }
            one.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.homeSoccerPlayer)!!.performClick()
            idle()
        }
        next(main)
        // Seven entries after the first match; the second match below brings the total to ten.
        waitUntil("the predictions on the server") { user.predictions.size == 7 }
        assertEquals(listOf("X", "0;0", "1", "1"), listOf(101, 102, 112, 113).map { user.predictions[it] })
        assertEquals(4, user.predictions[111]!!.split(";").size)
        // Back on the list, the second match is played and sent as well.
        openRow(main, 2)
        tap<DailyPredictionGuessResult>(main, R.id.awaySecondTime)
        (dialog(main, "ResultPicker").dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle(); next(main)
        waitUntil("the second match on the server") { user.predictions.size == 10 }
        assertEquals(listOf("X", "0;0", "0;0"), listOf(103, 104, 114).map { user.predictions[it] })
    }

    @Test
    fun firstHalfAboveTheFinalScoreIsRefusedWithItsDialog() {
        val main = openWizard(row = 1)
        waitUntil("the score step") { rows(main).any { it is DailyPredictionGuessResult } }
        val child = step(main)!!
        val position = rows(main).indexOfFirst { it is DailyPredictionGuessResult }
        val list = child.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Same fixed layout as laidOut, so the score row's holder is created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val picker = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<NumberPicker>(R.id.homeFirstTime)!!
        // Two goals in the home first half, with the final score left untouched, is what the step
        // refuses.
        drag(picker, 2)
        next(main)
        // Read without waiting; the idle inside next has already shown the dialog.
        val dialog = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        assertEquals(main.get().getString(R.string.scoreMessage),
            dialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(user.predictions.isEmpty())
    }

    @Test
    fun draftOfAPlayerWithoutTeamIsKeptUntilItIsSent() {
        val gamerId = user.gamerId
        // With gamerId 0 the send is refused and the user-not-found dialog shows.
        user.gamerId = 0
        val first = openWizard()
        initialSteps(first)
        next(first)
        userNotFoundDialog(first)
        // Destroying the activity checks that the draft outlives it, since the next open finds the
        // group still checked.
        first.pause().stop().destroy()
        user.gamerId = gamerId
        val again = openWizard()
        assertTrue(rows(again).filterIsInstance<GroupTeamsCheckableView>().any { it.isChecked })
        assertTrue(user.predictions.isEmpty())
        // A send that fails (a session the server no longer knows) keeps the draft as well.
        val token = user.token
        // Replaces the session token with one the server does not know, so this send fails too.
        user.token = "scaduto"
        // The restored draft keeps every choice, so pressing next on each step only waits for the
        // next item type and taps nothing.
        for (kind in listOf(TeamCheckableView::class, GroupTeamRecyclableView::class, SoccerPlayerCheckableView::class, NumberPickerView::class)) {
            next(again)
            waitUntil("the next step") { rows(again).any { kind.isInstance(it) } }
        }
        next(again)
        userNotFoundDialog(again)
        again.pause().stop().destroy()
        user.token = token
        assertTrue(rows(openWizard()).filterIsInstance<GroupTeamsCheckableView>().any { it.isChecked })
    }
}

/** Taps the list's row at the position on its view with the id (clickView: the row itself), once the list takes taps. */
fun tapRow(list: RecyclerView, position: Int, viewId: Int = R.id.clickView) {
    // 600 ms clears the 500 ms window after a change during which the list ignores taps.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a list takes taps 500 ms after it changes
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    val view = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId)!!
    // A library NumberPicker does not act on performClick, so a down and up pair is sent at its
    // centre instead.
    if (view !is NumberPicker) view.performClick()
    else for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a number picker takes a tap between its dividers
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
    // Runs what the tap posted, such as opening a dialog or changing a row.
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Drags the number picker's wheel up by the given count of values, slowly (no fling), as a finger does. */
fun drag(picker: NumberPicker, values: Int) {
    val x = picker.width / 2f
    // For a 300 px picker each value is 100 px, so values = 7 moves the finger 20 + 700 px up.
    val rowHeight = picker.height / 3f // the wheel shows three values
    var y = picker.height / 2f
    var time = 0L
    // Each event is 1000 ms after the last, which keeps the speed far too low to fling; the down
    // time stays 0 for the whole gesture.
    fun touch(action: Int) = picker.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0)).also { time += 1000 }
    touch(MotionEvent.ACTION_DOWN)
    y -= 20f; touch(MotionEvent.ACTION_MOVE) // past the touch slop: the wheel follows the finger from here
    repeat(values) { y -= rowHeight; touch(MotionEvent.ACTION_MOVE) }
    touch(MotionEvent.ACTION_UP)
    // Lets the wheel settle on its value and deliver any change it posted.
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

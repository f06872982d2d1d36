/*
 * Follows a talent player from MainActivity's prediction wizard into TalentSoccerPlayerActivity
 * and back. openTalent logs in a user with a talent, opens the first match's wizard, steps to the
 * best four and taps the talent banner. It then waits for ads, removes the network and builds the
 * talent activity from the intent MainActivity recorded. One test watches the video, redeems and
 * feeds the result back to MainActivity by hand. The other makes ad loading fail and expects the
 * offline message and a cancelled result. step and rows read the resumed wizard step's adapter
 * items instead of rendered texts.
 */
package com.lanrirel.willy

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.model2.BestFourPlayerView
import app.model2.DailyPredictionBestFourTalentBanner
import app.predictions.view.MatchPredictionsRecyclableView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.predictions.available.fragment.AvailablePredictionsFragment
import com.lanrirel.predictions.draridor.fragment.DrariDorParentFragment
import com.lanrirel.predictions.talentsoccerplayer.activity.TalentSoccerPlayerActivity
import com.lanrirel.predictions.talentsoccerplayer.fragment.RedeemPlayerFragment
import com.lanrirel.predictions.talentsoccerplayer.fragment.UnlockPlayerFragment
import draridor.DrariDorChildFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The talent player: the wizard's best-four step opens it, a rewarded video unlocks the player, redeem hands it back. */
class TalentTest : AppTest() {
    /**
     * Set by openTalent; current, step and rows all read through it.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun current() = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The wizard parent may hold several step fragments; only the resumed one is the shown step.
     * The result is null while another screen is current.
     */
    private fun step() = (current() as? DrariDorParentFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<DrariDorChildFragment>()?.firstOrNull { it.isResumed }

    /**
     * Adapter items are read by position, so items not laid out on screen are included too.
     */
    private fun rows(): List<Any?> = step()?.adapter?.let { a -> (0 until a.itemCount).map { a.getItem(it) } } ?: emptyList()

    /** A player with the "Bomber" talent opens the first match's wizard, goes to the best four and taps the talent banner, offline. */
    private fun openTalent(): TalentSoccerPlayerActivity {
        val user = server.state().signup("mario@example.com", "segreta", 0).apply { active = 1; talentId = 1 }
        main = launchLoggedIn(user)
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.availablePredictions)!!.performClick()
        // The elvis binds tighter than >, so a missing adapter counts as 0 items; more than two
        // items means the match list has loaded.
        waitUntil("the matches") { (current() as? AvailablePredictionsFragment)?.adapter?.itemCount ?: 0 > 2 }
        val list = current() as AvailablePredictionsFragment
        // The match row is found by item type, since other item types can come before it.
        val match = (0 until list.adapter.itemCount).first { list.adapter.getItem(it) is MatchPredictionsRecyclableView }
        tapRow(list.requireView().findViewById(R.id.recyclerView)!!, match)
        waitUntil("the wizard") { rows().isNotEmpty() }
        main.get().findViewById<View>(R.id.slot2)!!.performClick() // next
        waitUntil("the best four") { rows().any { it is DailyPredictionBestFourTalentBanner } }
        tapRow(step()!!.requireView().findViewById(R.id.recyclerView)!!, rows().indexOfFirst { it is DailyPredictionBestFourTalentBanner })
        waitUntil("the ads to be ready") { main.get().adsManager.isReady().value == true }
        // A null active network makes the connectivity manager report no connection from here on.
        shadowOf(main.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // peek leaves the intent in MainActivity's queue, where receiveResult later takes it as
        // the request to answer.
        return Robolectric.buildActivity(TalentSoccerPlayerActivity::class.java, shadowOf(main.get()).peekNextStartedActivity()).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } // the buttons take clicks 1 s apart
    }

    private fun screen(activity: TalentSoccerPlayerActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Ad loading failure is a global setting, so it is cleared after each test, failed or not, to
     * keep it from reaching the next one.
     */
    @After
    fun adsLoadAgain() = MobileAds.setStandInFailLoading(false)

    @Test
    fun theVideoUnlocksThePlayerAndRedeemHandsItToTheBestFour() {
        val activity = openTalent()
        assertTrue(texts(activity.window.decorView).contains("Bomber"))
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        waitUntil("the redeem screen") { screen(activity) is RedeemPlayerFragment && screen(activity)!!.view != null }
        screen(activity)!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        // Redeeming finishes the activity straight away, with the chosen player in the result
        // intent.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(4, result.getParcelableExtra<PredictionsFeed.SoccerPlayer>("soccer_player")!!.soccerPlayerId)
        // Robolectric does not pass results between activities, so the result is delivered to
        // MainActivity by hand, matched to the recorded request.
        shadowOf(main.get()).receiveResult(shadowOf(main.get()).nextStartedActivity, shadowOf(activity).resultCode, result)
        // The player is found among the wizard's items by type and talent name.
        waitUntil("the talent player in the best four") { rows().any { it is BestFourPlayerView && it.talent?.name == "Bomber" } }
    }

    @Test
    fun aVideoThatFailsOfflineShowsItsMessageAndUnlocksNothing() {
        MobileAds.setStandInFailLoading(true)
        val activity = openTalent()
        main.pause().stop() // under the talent screen
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        // The offline message appears only after the failing video load.
        waitUntil("the message") { texts(activity.window.decorView).contains("Nessuna connessione a Internet") }
        assertTrue(screen(activity) is UnlockPlayerFragment)
        // clickMenuItem returns true only when the exit item is handled; exiting then finishes
        // with RESULT_CANCELED.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_exit))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * Collects every TextView, visible or not, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.lanrirel.willy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.MobileAds
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.predictions.talentsoccerplayer.activity.TalentSoccerPlayerActivity
import com.lanrirel.predictions.talentsoccerplayer.fragment.RedeemPlayerFragment
import com.lanrirel.predictions.talentsoccerplayer.fragment.UnlockPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The talent player: the wizard's match-player step opens it, a rewarded video unlocks the player, redeem hands it back. */
class TalentTest : AppTest() {

    /** The main screen (it starts the ads SDK), then, offline, the talent screen with the extras the wizard step passes. */
    private fun openTalent(): TalentSoccerPlayerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the ads to be ready") { main.get().adsManager.isReady().value == true }
        main.pause().stop()
        val player = PredictionsFeed.SoccerPlayer(4, "Aqu Attaccante", "", "", 1f, 0f, SoccerPlayerRole.STRIKER, emptyList(), true)
        val intent = Intent(main.get(), TalentSoccerPlayerActivity::class.java).putExtra("prediction_id", 7)
            .putExtra("soccer_player", player).putExtra("talent", Talent(1, "Bomber", "", ""))
        shadowOf(main.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        return Robolectric.buildActivity(TalentSoccerPlayerActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) } // the buttons take clicks 1 s apart
    }

    private fun screen(activity: TalentSoccerPlayerActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment

    @After
    fun adsLoadAgain() = MobileAds.setStandInFailLoading(false)

    @Test
    fun theVideoUnlocksThePlayerAndRedeemHandsItBack() {
        val activity = openTalent()
        assertTrue(texts(activity.window.decorView).contains("Bomber"))
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        waitUntil("the redeem screen") { screen(activity) is RedeemPlayerFragment && screen(activity)!!.view != null }
        screen(activity)!!.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(7, result.getIntExtra("prediction_id", 0))
        assertEquals(4, result.getParcelableExtra<PredictionsFeed.SoccerPlayer>("soccer_player")!!.soccerPlayerId)
    }

    @Test
    fun aVideoThatFailsOfflineShowsItsMessageAndUnlocksNothing() {
        MobileAds.setStandInFailLoading(true)
        val activity = openTalent()
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        waitUntil("the message") { texts(activity.window.decorView).contains("Nessuna connessione a Internet") }
        assertTrue(screen(activity) is UnlockPlayerFragment)
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_exit))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

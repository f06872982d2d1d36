/*
 * Each test sets one value in the server's config and then starts StartupActivity as the launcher
 * would. It waits for the gate's dialog fragment, found by its tag. The end-of-season flag yields
 * a page with a fixed title and subtitle, and the page's icon opens the partner app's store page.
 * A higher androidVersionCode yields the update dialog instead.
 */
package com.lanrirel.willy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanrirel.domain.baseui.dialogfragment.EndSeasonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The gates after start: end of season and mandatory update, from the server's config. */
class GatesTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(
        StartupActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    private fun StartupActivity.fragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun endOfSeasonShowsItsPage() {
        // Config values are strings, so the flag is the text "true".
        server.config()["endSeason"] = "true"
        val activity = launch()
        waitUntil("the end-of-season page") {
            // The view exists before its text is filled, so the wait is for a non-empty title.
            activity.fragment("EndSeasonDialogFragment")?.view?.findViewById<TextView>(R.id.endSeasonTitle)
                ?.text?.isNotEmpty() == true
        }
        val page = (activity.fragment("EndSeasonDialogFragment") as EndSeasonDialogFragment).requireView()
        assertEquals("La stagione è finita. Grazie per aver giocato!", page.findViewById<TextView>(R.id.endSeasonTitle)!!.text.toString())
        assertEquals("Arrivederci alla prossima stagione", page.findViewById<TextView>(R.id.endSeasonSubtitle)!!.text.toString())
        // Its link leads out of the app, to the partner app's store page: the splash has no screens to open.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fantacalcio"))
        // Registers an activity for the store intent so the package manager can resolve it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the image's double-tap guard
        page.findViewById<View>(R.id.endSeasonIcon)!!.performClick()
        // The started intent is looked up on the application and matched by its data Uri alone.
        waitUntil("the store page") { shadowOf(activity.application).peekNextStartedActivity()?.data == store.data }
    }

    @Test
    fun newerAppVersionOnTheServerAsksForTheUpdate() {
        // The test expects version code 2 to be newer than the installed app's.
        server.config()["androidVersionCode"] = "2"
        val activity = launch()
        waitUntil("the update dialog") { activity.fragment("OpenAppDialogFragment") != null }
        // While the update dialog is showing, no end-of-season page is present.
        assertEquals(null, activity.fragment("EndSeasonDialogFragment"))
    }
}

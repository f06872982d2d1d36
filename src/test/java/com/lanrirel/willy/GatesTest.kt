package com.lanrirel.willy

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanrirel.domain.baseui.dialogfragment.EndSeasonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The gates after start: end of season and mandatory update, from the server's config. */
class GatesTest : AppTest() {

    private fun launch() = Robolectric.buildActivity(
        StartupActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    private fun StartupActivity.fragment(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun endOfSeasonShowsItsPage() {
        server.config()["endSeason"] = "true"
        val activity = launch()
        waitUntil("the end-of-season page") {
            activity.fragment("EndSeasonDialogFragment")?.view?.findViewById<TextView>(R.id.endSeasonTitle)
                ?.text?.isNotEmpty() == true
        }
        val page = (activity.fragment("EndSeasonDialogFragment") as EndSeasonDialogFragment).requireView()
        assertEquals("La stagione è finita. Grazie per aver giocato!", page.findViewById<TextView>(R.id.endSeasonTitle)!!.text.toString())
        assertEquals("Arrivederci alla prossima stagione", page.findViewById<TextView>(R.id.endSeasonSubtitle)!!.text.toString())
    }

    @Test
    fun newerAppVersionOnTheServerAsksForTheUpdate() {
        server.config()["androidVersionCode"] = "2"
        val activity = launch()
        waitUntil("the update dialog") { activity.fragment("OpenAppDialogFragment") != null }
        assertEquals(null, activity.fragment("EndSeasonDialogFragment"))
    }
}

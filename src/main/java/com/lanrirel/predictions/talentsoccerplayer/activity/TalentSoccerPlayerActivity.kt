/*
 * Hosts the talent soccer player navigation graph. On creation, the activity inflates a fragment
 * host layout and finds its nav host fragment. It then starts the graph with the prediction id,
 * talent and soccer player read from the launching intent. Snackbar message popups use a custom
 * user-detail snackbar anchored to the root layout, and every other popup family goes to the base
 * activity.
 */
package com.lanrirel.predictions.talentsoccerplayer.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import app.ui.binding4.FragmentHostBinding
import ids.NavGraphIds
import ids.ViewIds
import userdetail.createUserDetailSnackbar

class TalentSoccerPlayerActivity : TalentSoccerPlayerActivityBase() {

    private val tag = "ACT_TalentSoccerPlayer"
    private var subtitle: String? = null
    private lateinit var binding: FragmentHostBinding

    override val logTag = tag
    fun getSubtitle(): String? = subtitle

    override fun showMessagePopup(messagePopup: MessagePopup) {
        when (messagePopup.layoutFamily) {
            MessagePopup.LayoutFamily.SNACKBAR -> {
                val snackbar = Snackbar.make(binding.rootLayout, "", Snackbar.LENGTH_LONG)
                // The message text and type are applied by createUserDetailSnackbar rather than by
                // make.
                snackbar.createUserDetailSnackbar(layoutInflater, messagePopup.text, messagePopup.type).show()
            }
            else -> super.showMessagePopup(messagePopup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentHostBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must run after setContentView so the host fragment exists; the cast fails if navHost
        // holds anything else.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment
        val navController = navHostFragment.navController
        // A missing prediction id becomes 0, and a missing talent or soccer player becomes a null
        // entry in the graph arguments.
        val predictionId = intent.getIntExtra("prediction_id", 0)
        val talent = intent.getParcelableExtra<Talent>("talent")
        val soccerPlayer = intent.getParcelableExtra<PredictionsFeed.SoccerPlayer>("soccer_player")
        val extras = bundleOf("talent" to talent, "prediction_id" to predictionId, "soccer_player" to soccerPlayer)

        navController.setGraph(NavGraphIds.talentSoccerPlayer, extras)
    }

    companion object
}

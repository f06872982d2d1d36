/*
 * Shows a redeem screen for the prediction id and soccer player received as navigation arguments,
 * binding the view model into a data-binding layout and replaying its motion scene and animation
 * on every resume. Tapping the action button hands both arguments back to the hosting activity as
 * an OK result and finishes it, while back and the exit menu item only finish the activity.
 */
package com.lanrirel.predictions.talentsoccerplayer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding4.ProfileHeaderBindingBase as FragmentRedeemPlayerBinding
import app.extensions.setOnSafeClickListener
import app.base.BaseScreenFragment
import app.ui.navargs.RedeemPlayerFragmentArgs
import app.logging2.AppLog
import dagger.hilt.android.AndroidEntryPoint
import res.R
import ui.player.RedeemPlayerViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class RedeemPlayerFragment : Hilt_RedeemPlayerFragment() {

    private val backNavigable = true
    private val tag: String = "FRA_RedeemPlayer"
    private val viewModel: RedeemPlayerViewModel by viewModels()
    private val args: RedeemPlayerFragmentArgs by navArgs()

    override val isSavedStateEnabled = backNavigable
    override val logTag = tag
    override val isToolbarEnabled = true

    /**
     * Valid only after onCreateView has assigned viewBinding; before that, or if it holds another
     * binding type, the cast throws.
     */
    private fun getRedeemBinding(): FragmentRedeemPlayerBinding = viewBinding as FragmentRedeemPlayerBinding

    @Suppress("UNUSED_PARAMETER")
    private fun onRedeemClicked(view: View) {
        activity?.let { activity ->

            AppLog.instance.info(logTag, "redeem clicked! predicionId is ${args.predictionId}; soccerPlayer is ${args.soccerPlayer}")

            // The extra keys must match what the activity that started this screen reads from the
            // result.
            val data = Intent()
            data.putExtra("prediction_id", args.predictionId)
            data.putExtra("soccer_player", args.soccerPlayer)

            // The result is set before finish so the starting activity receives it along with the
            // close.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()

        }
    }

    private fun onBackPressed(): Boolean {

        AppLog.instance.info(logTag, "clicked on back button")

        activity?.finish()

        // Returns true even when no activity is attached and nothing was finished.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewBinding = DataBindingUtil.inflate<FragmentRedeemPlayerBinding?>(inflater,
            R.layout.fragment_redeem_player, container, false)

        // Lets LiveData bound in the layout update the views, and stops those updates with the
        // view's lifecycle.
        getRedeemBinding().lifecycleOwner = viewLifecycleOwner
        getRedeemBinding().setViewModel(viewModel)

        return getRedeemBinding().root
    }

    override fun onResume() {
        super.onResume()

        // Rebuilding the scene each resume restarts the transition and animation when the screen
        // comes back into view.
        getRedeemBinding().motionLayout.rebuildScene()
        getRedeemBinding().animationView.playAnimation()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.redeem_player_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == R.id.exitButton) {

            AppLog.instance.info(logTag, "clicked on exit button")

            activity?.finish()

            true
        }
        else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wired here, after onCreateView, because the binding must already exist.
        getRedeemBinding().actionButton.setOnSafeClickListener { view -> onRedeemClicked(view) }
        onBackPressed { onBackPressed() }
    }
}

/*
 * Lets the user reach a player's redeem screen after a rewarded ad. A tap on the action button
 * waits for adsManager to be ready, then shows the progress bar, creates one RewardedPresenter on
 * the first tap, loads an ad and arms a 13-second timeout. The presenter reports back through the
 * entitlement callbacks below, with this fragment as listener. The timeout and those callbacks
 * clear the progress bar, and some of them lead to navigateToRedeem. That method navigates once,
 * using the nav args this screen received. If the device is offline when the loaded callback or
 * the timeout arrives, an error popup is shown instead.
 */
package com.lanrirel.predictions.talentsoccerplayer.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanrirel.ads.rewarded.RewardedPresenter
import com.lanrirel.ads.rewarded.RewardedProvider
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.predictions.R
import app.ui.binding4.TalentBaseBinding as FragmentUnlockPlayerBinding
import app.activity.ActivityFeature
import config.Defaults
import dagger.hilt.android.AndroidEntryPoint
import app.ads.callbacks.AdController
import app.ads.callbacks.Entitlement
import app.ads.callbacks.EntitlementListener
import event.EventFlow
import app.extensions.isNetworkConnected
import app.extensions.navigateSafely
import app.extensions.setOnSafeClickListener
import handler.weakHandler
import javax.inject.Inject
import app.logging2.AppLog
import ui.player.UnlockPlayerViewModel
import com.lanrirel.domain.baseui.event.PopupEvent
import app.base.BaseScreenFragment
import app.ui.navargs.UnlockPlayerFragmentArgs

@AndroidEntryPoint(BaseScreenFragment::class)
class UnlockPlayerFragment : Hilt_UnlockPlayerFragment(), EntitlementListener {
    /**
     * Message code for the timeout. 13000 ms is 13 seconds from each load request.
     */
    private val WHAT_TIMEOUT: Int = 1
    private val TIMEOUT_MILLIS: Long = 13000L

    val isAdRequired: Boolean = true

    override val isToolbarEnabled = true

    override val logTag: String = "FRA_UnlockPlayer"

    @Inject lateinit var listOfRewardedProvidersFactory: List<@JvmSuppressWildcards RewardedProvider.ProviderFactory>
    @Inject lateinit var eventFlow: EventFlow
    @Inject lateinit var adsManager: ActivityFeature

    // A rewarded ad that does not open in time is handled as a failed one
    private val mainLooper: Handler by weakHandler { msg ->
        when (msg.what) {
            // After 13 seconds with no loaded or revoked callback, the ad is hidden and the loaded
            // path runs. The user then reaches redeem if online, or sees the no-internet popup.
            WHAT_TIMEOUT -> {
                AppLog.info(logTag, "WHAT_TIMEOUT")
                adController?.hide()
                onEntitlementLoaded(SoccerPlayerEntitlement)
            }
        }
    }

    private val viewModel: UnlockPlayerViewModel by viewModels()
    private val fragmentBinding: FragmentUnlockPlayerBinding get() = viewBinding as FragmentUnlockPlayerBinding
    private val args: UnlockPlayerFragmentArgs by navArgs()

    /**
     * This flag is never reset, so once it is true, later callbacks on this instance do not
     * navigate again.
     */
    private var navigationStarted = false
    /**
     * Created on the first ad request and reused on later taps.
     */
    private var adController: AdController? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_exit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate<FragmentUnlockPlayerBinding>(
                inflater, R.layout.fragment_unlock_player, container, false)
        // Binding the view lifecycle lets the layout's view-model expressions refresh while the
        // view exists.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        fragmentBinding.setViewModel(viewModel)
        return fragmentBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_exit -> {
                AppLog.info(logTag, "clicked on exit button")
                activity?.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onEntitlementLoaded(entitlement: Entitlement) {
        // Cancelling the timeout here keeps it from running this path a second time.
        mainLooper.removeMessages(WHAT_TIMEOUT)
        if (context?.isNetworkConnected() == true) {
            AppLog.error(logTag, "onRewardedAdFailed and internet is available")
            viewModel.progressBar.setLoading(false)
            navigateToRedeem()
        } else {
            AppLog.error(logTag, "onRewardedAdFailed and internet is not available")
            viewModel.progressBar.setLoading(false)
            eventFlow.emitEvent(
                PopupEvent(MessagePopup.error(
                    getString(R.string.no_internet_connection)
                )))
        }
    }

    /**
     * Cancels the timeout and clears progress but does not navigate.
     */
    override fun onEntitlementRevoked(entitlement: Entitlement) {
        AppLog.info(logTag, "onRewardedAdOpened $entitlement")
        mainLooper.removeMessages(WHAT_TIMEOUT)
        viewModel.progressBar.setLoading(false)
    }

    /**
     * Unlike the other two callbacks, this one leaves any pending timeout in place.
     */
    override fun onEntitlementUpdated(entitlement: Entitlement) {
        AppLog.info(logTag, "onRewardedAdClosed $entitlement")
        viewModel.progressBar.setLoading(false)
        // Not adController?.hide() here: the presenter's hide() reports back through this callback,
        // so calling it again would recurse without end.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.actionButton.setOnSafeClickListener {
            // When the debug flag is set, the ad is skipped entirely.
            if (Defaults.enableDebugMenu) {
                AppLog.error(logTag, "skipping video for debug purpose")
                navigateToRedeem()
            } else {
                analytics.logEvent("event_video_promo_tap")
                // Dropping earlier observers stops repeated taps from stacking observers. Each
                // stacked observer would start its own load and timeout.
                adsManager.isReady().removeObservers(viewLifecycleOwner)
                // The block runs on each readiness emission, and each run starts a load and arms a
                // new timeout.
                adsManager.isReady().observe(viewLifecycleOwner) {
                    viewModel.progressBar.setLoading(true)
                    if (adController == null) {
                        // As a view-lifecycle observer, the presenter follows the view's
                        // lifecycle. It calls back into this fragment with
                        // SoccerPlayerEntitlement.
                        adController = RewardedPresenter(
                                adsManager,
                                listOfRewardedProvidersFactory,
                                logTag,
                                this,
                                SoccerPlayerEntitlement
                        ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
                    }
                    // The !! cannot fail here, because the branch above assigns the controller
                    // whenever it is null.
                    adController!!.load(requireActivity())
                    mainLooper.sendEmptyMessageDelayed(WHAT_TIMEOUT, TIMEOUT_MILLIS)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the timeout from hiding the ad or navigating after the view is gone.
        mainLooper.removeMessages(WHAT_TIMEOUT)
        super.onDestroyView()
    }

    override fun onEntitlementFailed(entitlement: Entitlement) {
        AppLog.info(logTag, "onRewardEarned $entitlement")
        // launchWhenStarted holds navigation until the fragment is at least STARTED, for example
        // while a full-screen ad still covers it.
        lifecycleScope.launchWhenStarted {
            navigateToRedeem()
        }
    }

    /**
     * A single shared entitlement, passed to the presenter and reused by the timeout path. Its
     * toString gives a readable name in logs.
     */
    object SoccerPlayerEntitlement : Entitlement {
        override fun toString(): String = "SoccerPlayerEntitlement"
    }

    private fun navigateToRedeem() {
        // Several paths can reach this method, and this guard lets only the first one navigate.
        if (!navigationStarted) {
            AppLog.info(logTag, "navigating to redeem fragment")
            navigationStarted = true

            findNavController().navigateSafely(
                    UnlockPlayerDirections.goToRedeem(args.talent, args.soccerPlayer, args.predictionId))
        }
    }
}

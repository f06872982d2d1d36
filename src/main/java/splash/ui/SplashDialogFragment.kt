/*
 * Shows the splash as a frameless dialog whose ViewModel mode decides when a timeout message
 * reaches the handler, which then calls triggerSponsor. Sponsor mode also recolors the background
 * and delays that message. The dialog closes when combinedSponsor first turns true, or at once
 * through requestDismiss when forced and still active.
 */
package splash.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.logging2.AppLog
import app.model.LocalizedTexts
import colors.resolveColor
import com.lanrirel.splash.R
import com.lanrirel.splash.databinding.FragmentSplashBinding
import com.lanrirel.splash.viewmodel.SplashViewModel
import config.Defaults
import dagger.hilt.android.AndroidEntryPoint
import dialog.isActive
import handlers.mainHandler
import javax.inject.Inject
import tracking.trackScreen

@AndroidEntryPoint(BaseDialogFragment::class)
class SplashDialogFragment : Hilt_SplashDialogFragment() {

    override val logTag: String = "SplashDialogFragment"

    /**
     * Message code shared by the posts in applyMode and the check in the handler, so both must use
     * the same value.
     */
    private val timeoutWhat = 1
    private val binding get() = (viewBinding as FragmentSplashBinding)
    private val viewModel: SplashViewModel by viewModels()
    @Inject
    lateinit var config: LocalizedTexts

    /**
     * Returns config.expiryTime, the configured sponsor timeout.
     */
    private fun getSponsorDelayMs(): Long {
        Defaults.instance.sponsorDelay()
        return config.expiryTime.toLong()
    }

    private val mainLooper: Handler by mainHandler { message ->
        if (message.what == timeoutWhat) {
            AppLog.instance.debug(logTag, "WHAT_TIMEOUT_COMPLETED")
            viewModel.triggerSponsor()
        }
    }

    private fun applyMode(mode: SplashViewModel.Mode?) {
        // A null or any non-sponsor mode posts the timeout at once, so triggerSponsor runs with no
        // wait; SPONSOR waits getSponsorDelayMs first, so an expiryTime of 3000 delays it by 3000
        // ms.
        when (mode) {
            SplashViewModel.Mode.SPONSOR -> {
                binding.splashBackground.setBackgroundColor(
                    resolveColor(R.color.splash_sponsor_background, requireContext())
                )
                mainLooper.sendEmptyMessageDelayed(timeoutWhat, getSponsorDelayMs())
            }
            else -> {
                mainLooper.sendEmptyMessage(timeoutWhat)
            }
        }
    }

    companion object {
        fun newInstance(forceSponsorMode: Boolean): SplashDialogFragment =
            SplashDialogFragment().apply {
                // Kept in the arguments bundle so the flag survives the fragment being recreated.
                arguments = bundleOf(
                    "forceSponsorMode" to forceSponsorMode
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, before the dialog is built, so the no-frame style and
        // SplashDialogStyle take effect.
        setStyle(STYLE_NO_FRAME, R.style.SplashDialogStyle)

        trackScreen(tracker, "splash")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLog.instance.info(logTag, "onCreateView")

        // viewBinding must be set before binding is read, since binding casts it to
        // FragmentSplashBinding.
        viewBinding =
            DataBindingUtil.inflate<FragmentSplashBinding>(
                inflater, R.layout.fragment_splash, container, false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    fun requestDismiss(forced: Boolean) {
        AppLog.instance.debug(logTag, "setCanBeDismissed")

        // Any other case, including an unforced request, only calls triggerProgress and leaves the
        // dialog open.
        if (forced && isActive() && !isDismissed) {
            dismissAllowingStateLoss()
        } else {
            viewModel.triggerProgress()
        }
    }

    private val observer = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                // Removed on the first true value, so dismiss() runs at most once for this observer.
                viewModel.combinedSponsor.removeObserver(this)

                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the fragment as owner rather than viewLifecycleOwner, so this observer
        // stays until the fragment itself is destroyed.
        viewModel.mode.observe(this) { mode ->
            applyMode(mode)
        }

        // Tied to the view lifecycle, so the observer also stops with the view if no true value
        // ever arrives.
        viewModel.combinedSponsor.observe(viewLifecycleOwner, observer)
    }
}

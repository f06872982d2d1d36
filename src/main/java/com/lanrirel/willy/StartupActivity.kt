/*
 * Runs the splash screen. It either shows a dialog when mobile services are unavailable, or waits
 * for the common resources to be ready and then routes to onboarding or home. The view model's
 * mode calls startNavigation, which resets the resources use case and, in SPONSOR mode, records a
 * start time. Each collected state that is ready either sets timeOutLiveData at once or posts a
 * delayed handler message for the remaining time. The LiveData observer then calls navigateNext.
 * The shared startTimeMillis decides which path is taken: zero means there is no minimum display
 * time.
 */
package com.lanrirel.willy

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.splash.databinding.FragmentSplashBinding
import com.lanrirel.splash.viewmodel.SplashViewModel
import app.menu3.CommonResourcesUseCase
import config.Defaults
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import dialog.showDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.model.LocalizedTexts
import app.logging2.AppLog
import routing.Router
import app.datasource.AppPreference
import app.menu3.AppResourcesState
import userdetail.LoadingIndicator
import userdetail.createUserDetailSnackbar

@AndroidEntryPoint(BaseActivity::class)
class StartupActivity : Hilt_StartupActivity() {

    @Inject
    lateinit var commonResources: CommonResourcesUseCase

    @Inject
    lateinit var appPreferenceLocalDataSource: AppPreference

    @Inject
    lateinit var config: LocalizedTexts

    companion object{
        private const val logTag = "StartupActivity"
        private const val screenName = "splash"
        private const val WHAT_TIMEOUT = 1
        private const val REQUEST_KEY_MOBILE_SERVICE_PROBLEM = "mobile_service_tag"
    }
    override val logTag: String = StartupActivity.logTag

    private val binding by viewBinding<FragmentSplashBinding>(R.layout.activity_intro)

    private val splashViewModel: SplashViewModel by viewModels()

    private val timeOutLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var startTimeMillis: Long = 0

    override val screenName: String? = StartupActivity.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        /*
        se le flag sono ACTION_MAIN e CATEGORY_LAUNCHER e se l'intent non è ROOT vuol dire che c'è già
        un'altra activity aperta, quindi si chiude questa
         */
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            AppLog.e(logTag, "Non sono root task...finishing!")
            // super.onCreate must still run before finishing, because Android throws if an
            // activity's onCreate returns without calling it.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // The theme is applied before super.onCreate so it is in place before the window and
        // binding inflate.
        setTheme(R.style.main)
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.vm = splashViewModel

        if (!AppResourcesState.areMobileServicesAvailable(this)) {
            // The dialog posts its result under the same request key, and the listener, bound to
            // this activity's lifecycle, routes it to onResultDismissed.
            supportFragmentManager.setFragmentResultListener(REQUEST_KEY_MOBILE_SERVICE_PROBLEM, this) { _, bundle -> onResultDismissed(REQUEST_KEY_MOBILE_SERVICE_PROBLEM, bundle) }
            val builder = AlertDialogFragment.Builder(
                REQUEST_KEY_MOBILE_SERVICE_PROBLEM,
                AlertDialogFragment.Type.OK,
                title = getString(R.string.app_name),
                dialogMessage = getString(R.string.message_play_services),
                cancelable = true
            )
            showDialog(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
        } else {
            // Loading, both observers and state collection start only in this branch, so while the
            // services dialog is shown the splash never navigates.
            splashViewModel.startLoading(true)

            timeOutLiveData.observe(
                this,
                Observer {
                    // Only true triggers navigation, and the code shown never sets false.
                    if (it) {
                        navigateNext()
                    }
                }
            )

            splashViewModel.mode.observe(
                this,
                Observer {
                    when (it) {
                        SplashViewModel.Mode.PROGRESS -> startNavigation(waitForConfig = false)
                        SplashViewModel.Mode.SPONSOR -> startNavigation(waitForConfig = true)
                    }
                }
            )

            // launchWhenCreated suspends collection whenever the lifecycle falls below CREATED and
            // cancels it on destroy.
            lifecycleScope.launchWhenCreated {
                commonResources.observeState()
                    .collect(SplashStateCollector(this@StartupActivity))
            }

        }
    }

    private fun onResultDismissed(requestKey: String, bundle: Bundle) {
        val buttonPressed = bundle.getInt("buttonPressed")
        // Only a button code of 3 closes the activity. Any other code, or a missing key (getInt
        // returns 0), leaves the splash open with nothing loading.
        if(buttonPressed == 3) {
            finish()
        }
    }

    private fun getConfigTimeout(): Long {
        // il valore dei default viene letto, ma il timeout usato è quello della configurazione
        Defaults.instance.timeSplash
        return config.getExpiryTime()
    }

    private fun startNavigation(waitForConfig: Boolean) {
        // PROGRESS mode leaves startTimeMillis unchanged, normally 0, so handleState navigates as
        // soon as the resources are ready.
        if(waitForConfig)
            startTimeMillis = System.currentTimeMillis()
        // The reset is expected to make observeState emit again, which drives handleState.
        commonResources.reset()
    }

    private fun navigateNext() {
        LoadingIndicator.setVisible(this, false)
        // Users who have not finished onboarding go to onboarding first, and all others go
        // straight to home.
        if (!appPreferenceLocalDataSource.isOnboardingCompleted()) {
            Router.navigateToOnboarding(getNavigator())
        } else {
            getNavigator().navigateToHome()
        }
    }

    /**
     * The handler is bound to the main looper so its message sets the LiveData value on the main
     * thread, as setValue requires. Returning true marks the message handled.
     */
    private val mainHandlerDelegate: Handler by lazy {
        Handler(
            Looper.getMainLooper()
        )
        {
            handler ->
            when (handler.what) {
                WHAT_TIMEOUT -> {
                    AppLog.d(logTag, "WHAT_TIMEOUT")
                    timeOutLiveData.value = true
                }
            }
            true
        }
    }

    /**
     * Adapts the flow collector interface by forwarding each emitted state to the activity's
     * handleState.
     */
    private class SplashStateCollector(private val activity: StartupActivity): FlowCollector<AppResourcesState> {
        override suspend fun emit(value: AppResourcesState) {
            activity.handleState(value)
        }
    }
    private fun handleState(state: AppResourcesState) {
        // States that are not ready are ignored, so navigation waits for a later emission.
        if(state.isReady()) {
            AppLog.i(logTag, "arrived new state -> $state")
            // For example, with a 3000 ms configured timeout and 1200 ms elapsed, the message is
            // posted 1800 ms later. With 3500 ms elapsed, navigation happens immediately.
            if (startTimeMillis > 0) {
                val elapsed = System.currentTimeMillis() - startTimeMillis
                if (elapsed >= getConfigTimeout()) {
                    timeOutLiveData.value = true
                } else {
                    mainHandlerDelegate.sendEmptyMessageDelayed(
                        WHAT_TIMEOUT,
                        getConfigTimeout() - elapsed
                    )
                }
            } else {
                timeOutLiveData.value = true
            }
        }
    }

    override fun showMessagePopup(messagePopup: MessagePopup) {
        if (messagePopup.layoutFamily == MessagePopup.LayoutFamily.SNACKBAR) {
            // The snackbar is created with empty text because createUserDetailSnackbar supplies
            // the content from the popup's text and type. Other layout families fall back to the
            // base activity.
            Snackbar.make(binding.splashContainer, "", Snackbar.LENGTH_LONG).createUserDetailSnackbar(
                layoutInflater,
                messagePopup.text,
                messagePopup.type).show()
        } else {
            super.showMessagePopup(messagePopup)
        }
    }

    override fun onStart() {
        super.onStart()
    }
}

/*
 * Hosts the navigation graph behind a bottom navigation bar and handles app-wide events, fatal
 * errors and message popups passed up from the base activity. The bar's visibility follows the
 * "showBottomNavView" value: the first destination's default value sets it directly, then each
 * non-dialog, non-ToolbarFragment fragment's argument decides it, through a main-thread post that
 * replaces any pending one and animates with a slide. A startup event shows a splash dialog that a
 * later loading event asks to dismiss. A USER_NOT_FOUND error shows a non-cancelable dialog whose
 * result, with buttonPressed 3, opens the login screen.
 */
package com.lanrirel.willy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.activity.ActivityFeature
import app.logging2.AppLog
import app.result.Result
import app.toolbar.ToolbarFragment
import com.google.android.material.snackbar.Snackbar
import com.lanrirel.domain.baseui.TopLevelScreen
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.LoadingEvent
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.StartupEvent
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.ui.util.FragmentTransactionCommitOptions
import com.lanrirel.willy.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.showDialog
import event.Event
import javax.inject.Inject
import splash.ui.SplashDialogFragment
import userdetail.createUserDetailSnackbar

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Both are set in onCreate and used by listeners registered there.
     */
    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding

    override val logTag: String = "MainActivity"

    /** Asked for the ads consent and started with this activity. */
    @Inject
    lateinit var adsManager: ActivityFeature
    /**
     * Must equal the requestKey given to the forced-logout dialog in handleErrorResult, or its
     * result never reaches the listener.
     */
    private val forcedLogoutKey = "forced_logout"

    /**
     * Bound to the main looper so posted visibility updates run on the UI thread after the current
     * work.
     */
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    // applies the first destination's "showBottomNavView" default value, then unregisters itself
    private val destinationListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            // Removed on its first call, so only the first destination is handled here; later
            // changes go through the fragment callbacks.
            navController.removeOnDestinationChangedListener(this)
            // A "showBottomNavView" argument whose default is true shows the bar; a missing
            // argument, a false default or a non-Boolean default hides it.
            if (destination.arguments["showBottomNavView"]?.defaultValue as? Boolean == true) {
                binding.bottomBarGroup.visibility = View.VISIBLE
            } else {
                binding.bottomBarGroup.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTheme(R.style.Theme_Willy)

        // Binds the injected ads feature to this activity.
        adsManager.bindActivity(this)

        // The nav host's view does not exist yet in onCreate; its fragment already holds the controller.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Tapping a bottom item navigates to the destination with the matching id.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        // NavController calls a newly added listener at once if a destination is already set.
        navController.addOnDestinationChangedListener(destinationListener)
        // The true flag also reports fragments nested in child fragment managers, such as those
        // inside the nav host.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?,
            ) {
                if (f !is DialogFragment) {
                    if (f !is ToolbarFragment) {
                        // Drops any pending update so only the latest fragment's value applies; if
                        // two views are created in the same pass, the last one wins.
                        mainHandler.removeCallbacksAndMessages(null)
                        mainHandler.post {
                            // A missing arguments bundle or key reads as false, which hides the
                            // bar.
                            updateBottomBarVisibility(f.arguments?.getBoolean("showBottomNavView") ?: false)
                        }
                    }
                }
            }
        }, true)

        binding.bottomNavigationView.apply {
            itemIconTintList = null
            // Zeroes the bottom padding the system would add and passes the insets on unconsumed.
            setOnApplyWindowInsetsListener { v, insets ->
                v.updatePadding(bottom = 0)
                insets
            }

            // Fires when the tab containing the current destination is tapped again; with the
            // default flag this only lets a TopLevelScreen react and never finishes.
            setOnNavigationItemReselectedListener { item ->
                if (navController.currentDestination?.parent?.id == item.itemId) {
                    finishIfOnTopLevel()
                }
            }
        }
        supportFragmentManager.setFragmentResultListener(
            forcedLogoutKey,
            this
        ) { _: String, result: Bundle ->
            if (result.getInt("buttonPressed") == 3) {
                // Only button 3 opens login; other results are ignored.
                router.openLogin(this)
            }
        }

    }

    /**
     * Animates only when the visibility actually changes; the nav host is excluded so just the bar
     * slides.
     */
    private fun updateBottomBarVisibility(showBottomNavView: Boolean) {
        if (showBottomNavView) {
            if (binding.bottomBarGroup.visibility != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    Slide(Gravity.BOTTOM).excludeTarget(R.id.nav_host_fragment, true)
                )
                binding.bottomBarGroup.visibility = View.VISIBLE
            }
        } else {
            if (binding.bottomBarGroup.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    Slide(Gravity.BOTTOM).excludeTarget(R.id.nav_host_fragment, true)
                )
                binding.bottomBarGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Returns early without a nav host or primary fragment. onReselected is called only on a
     * TopLevelScreen; the activity finishes only when closeIfAlreadyOnTop is true and the screen
     * did not handle the reselection.
     */
    private fun finishIfOnTopLevel(closeIfAlreadyOnTop: Boolean = false) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        val currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment ?: return
        val topLevelScreen = currentFragment as? TopLevelScreen
        if ((topLevelScreen == null || !topLevelScreen.onReselected()) && closeIfAlreadyOnTop) {
            finish()
        }
    }


    override fun handleEvent(event: Event<*>) {
        when {
            event is StartupEvent -> {
                // An event without a value is ignored.
                val value = event.value ?: return
                // Committed at once, so a following LoadingEvent can already find the dialog by
                // its tag.
                showDialog(
                    SplashDialogFragment.newInstance(value),
                    "SplashDialogFragment",
                    FragmentTransactionCommitOptions.COMMIT_NOW
                )
            }
            event is LoadingEvent -> {
                val value = event.value ?: return
                // If no splash dialog is showing, the loading event does nothing.
                supportFragmentManager.findFragmentByTag("SplashDialogFragment")?.let {
                    (it as? SplashDialogFragment)?.requestDismiss(value)
                }
            }
            else -> super.handleEvent(event)
        }
    }


    override fun handleErrorResult(fatalResult: Result.Fatal) {
        when (fatalResult.errorType) {
            HandledErrorTypes.USER_NOT_FOUND -> {
                AppLog.instance.info(logTag, "Handling fatal result ${HandledErrorTypes.USER_NOT_FOUND}")
                // Not cancelable, so only a button press closes it and sends the result to the
                // forcedLogoutKey listener.
                val builder = AlertDialogFragment.Builder(
                    requestKey = "forced_logout",
                    type = AlertDialogFragment.Type.OK,
                    title = getString(R.string.dialog_info_title),
                    message = getString(R.string.forced_logout_message),
                    cancelable = false
                )
                showDialog(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
            }
            else -> super.handleErrorResult(fatalResult)
        }
    }

    override fun showMessagePopup(messagePopup: MessagePopup) {
        when (messagePopup.layoutFamily) {
            MessagePopup.LayoutFamily.SNACKBAR ->
                Snackbar.make(binding.navHostFragment, "", Snackbar.LENGTH_LONG).also { snackbar ->
                    snackbar.createUserDetailSnackbar(layoutInflater, messagePopup.text, messagePopup.type).show()
                }
            else -> super.showMessagePopup(messagePopup)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav graph handles up first; the base behaviour runs only when it cannot.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cancels pending visibility updates so none touch the binding after the activity is
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override val screenName: String? = null

}

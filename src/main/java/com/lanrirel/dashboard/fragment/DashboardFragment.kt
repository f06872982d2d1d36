/*
 * Shows the dashboard screen by binding its layout to the activity-scoped DashboardViewModel,
 * sending clicks to routes chosen from the current user or model, and redirecting valid players
 * who are unconfirmed or have no talent. Each value from notificationCountValue re-arms one
 * delayed main-thread message, and that message calls reload() once the match's timestamp has
 * passed. On API 33 and later it checks the notification permission once per view. It either
 * requests the permission directly or first shows a rationale dialog, whose OK result comes back
 * through the fragment result listener for PERMISSION_RATIONAL_REQUEST_KEY.
 */
package com.lanrirel.dashboard.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.BaseScreenFragment
import app.dashboard.ui.DashboardFragmentBinding
import app.extensions.setOnSafeClickListener
import app.logging2.AppLog
import com.lanrirel.dashboard.R
import com.lanrirel.domain.baseui.TopLevelScreen
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.widget.CountdownLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardMatch
import dashboard.DashboardModel
import dashboard.DashboardUser
import dashboard2.DashboardViewModel
import handlers.mainHandler
import dialog.showDialogIfActive
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint(BaseScreenFragment::class)
class DashboardFragment : Hilt_DashboardFragment(), TopLevelScreen {
	override val logTag = "Dashboard"
	private val EXPIRE_MESSAGE_WHAT = 1

	/**
	 * Scoped to the activity, so this fragment shares the view model instance with the activity
	 * and keeps it when its own view is recreated.
	 */
	private val viewModelLazy = activityViewModels<DashboardViewModel>()
	private val viewModel: DashboardViewModel
		get() = viewModelLazy.value

	private val binding: DashboardFragmentBinding
		get() = baseBinding as DashboardFragmentBinding

	/**
	 * Skips the first onResume, so updateNotificationCount runs only when the user returns to an
	 * already shown dashboard.
	 */
	private var firstResume = true

	/**
	 * Only messages with EXPIRE_MESSAGE_WHAT trigger a reload; any other message is ignored.
	 */
	private val mainLooper: Handler by mainHandler { message ->
		if (message.what == EXPIRE_MESSAGE_WHAT) {
			AppLog.instance.info(logTag, "WHAT_EXPIRE_TIME")
			viewModel.reload()
		}
	}

	/**
	 * Confirmation is checked before talent, so an unconfirmed player with no talent is sent to
	 * account confirmation first, and users who are not valid players are never redirected.
	 */
	private val dashboardUserObserver = Observer<DashboardUser> { dashboardUser ->
		if (dashboardUser.isValidPlayer) {
			if (!dashboardUser.isConfirmed) {
				router.openConfirmAccount()
			} else if (!dashboardUser.hasTalent) {
				router.navigateToTalentSelection(false)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		analytics.trackScreen("dashboard")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = viewModel

		return binding.root
	}

	override fun onResume() {
		super.onResume()

		if (firstResume) {
			firstResume = false
		} else {
			viewModel.updateNotificationCount()
		}
	}

	/**
	 * take(1) reads only the current rationale flag and then ends the collection. If the
	 * permission is already granted, nothing happens. If the flag is true and the system advises a
	 * rationale, the dialog is shown. If the flag is true but no rationale is advised, the
	 * permission is requested directly. If the flag is false, nothing happens.
	 */
	private fun checkNotificationPermission() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.permissionRationaleFlow
				.take(1)
				.collect { showRationale ->
					if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)
						!= PackageManager.PERMISSION_GRANTED
					) {
						// permission not granted, check whether to show the rationale first
						if (showRationale && ActivityCompat.shouldShowRequestPermissionRationale(
								requireActivity(),
								Manifest.permission.POST_NOTIFICATIONS
							)
						) {
							// show rationale
							this@DashboardFragment.showDialogIfActive(
								AlertDialogFragment.newInstance(
									AlertDialogFragment.Builder(
										PERMISSION_RATIONAL_REQUEST_KEY,
										AlertDialogFragment.Type.CANCEL_OK,
										getString(R.string.permission_rational_title).uppercase(Locale.ROOT),
										getString(R.string.permission_rational_message),
										cancelable = true,
										neutralButton = getString(R.string.permission_rational_button)
									)
								),
								PERMISSION_RATIONAL_REQUEST_KEY
							)

							viewModel.setPermissionDialogRationaleAsShown()
						} else if (showRationale) {
							requestPermissions(
								arrayOf(Manifest.permission.POST_NOTIFICATIONS),
								NOTIFICATION_PERMISSION_REQUEST_CODE
							)
						}
					}
				}
		}
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.actionButton.setOnClickListener(onRefreshClick)

		binding.button.setOnSafeClickListener(onSafeClick = onGarviVikClick)
		binding.dashboardBackground.container.setOnSafeClickListener(onSafeClick = onContainerClick)

		binding.iconImage.setOnSafeClickListener(onSafeClick = onSponsorBannerClick)

		// The spinner scales as it appears and moves between the two dimension-based offsets.
		binding.refreshLayout.setProgressViewOffset(
			true,
			resources.getDimensionPixelSize(R.dimen.dashboard_refresh_start),
			resources.getDimensionPixelSize(R.dimen.dashboard_refresh_end)
		)

		// The match card's countdown starts and stops with this view.
		viewLifecycleOwner.lifecycle.addObserver(CountdownLifecycleObserver.getOrCreate("low_predictions"))
		viewModel.userLiveData.observe(viewLifecycleOwner, dashboardUserObserver)
		viewModel.notificationCountValue.observe(viewLifecycleOwner) { notificationCount ->
			// schedule the expire timeout
			scheduleExpireTimeout(notificationCount)
		}
		// only for API33+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			checkNotificationPermission()
			// A bundle whose "buttonPressed" value is 1 leads to the permission request; any other
			// value, or a dismissal, leaves the permission untouched.
			setFragmentResultListener(PERMISSION_RATIONAL_REQUEST_KEY) { _, bundle ->
				if (bundle.getInt("buttonPressed") == 1) {
					AppLog.instance.info(logTag, "onClick show permission rationale")
					requestPermissions(
						arrayOf(Manifest.permission.POST_NOTIFICATIONS),
						NOTIFICATION_PERMISSION_REQUEST_CODE
					)
				}
			}
		}
	}

	private val onRefreshClick: (View) -> Unit = {
		router.navigateToDashboard(false)
	}

	/**
	 * Pending expiry messages are removed first, so at most one is queued, and a null match only
	 * cancels. Example: timestampERT 10000 and elapsedRealtime 4000 give a 6000 ms delay; a
	 * timestamp at or before now schedules nothing. timestampERT must use the elapsed-since-boot
	 * clock for this comparison to hold.
	 */
	private fun scheduleExpireTimeout(match: DashboardMatch?) {
		mainLooper.removeMessages(EXPIRE_MESSAGE_WHAT)
		match?.let {
			val timeoutValue = match.timestampERT - SystemClock.elapsedRealtime()
			if (match.timestampERT - SystemClock.elapsedRealtime() > 0) {
				AppLog.instance.info(logTag, "setting timeout $timeoutValue")
				mainLooper.sendEmptyMessageDelayed(EXPIRE_MESSAGE_WHAT, timeoutValue)
			}
		}
	}

	/**
	 * Users who are not ready are sent to login instead.
	 */
	private val onGarviVikClick: (View) -> Unit = {
		if (viewModel.isUserReady()) {
			router.openGarviVik()
		} else {
			router.openLoginWithOptions(true, true)
		}
	}

	/**
	 * Clicks are ignored while no user value has been loaded.
	 */
	private val onContainerClick: (View) -> Unit = {
		viewModel.userLiveData.value?.let { user ->
			if (user.isValidPlayer) {
				router.openPlayerDetail()
			} else {
				router.openLoginWithOptions(true, true)
			}
		}
	}

	/**
	 * The click does nothing unless the model holds a sponsor with a link; the sponsor's name is
	 * passed as "title" to the route.
	 */
	private val onSponsorBannerClick: (View) -> Unit = {
		(viewModel.modelLiveData.value as DashboardModel?)?.let { model ->
			model.sponsor?.link?.let { route ->
				handleRoutingItem.route(
					logTag,
					router,
					route,
					Bundle().apply {
						putString("title", model.sponsor.name)
					}
				)
			}
		}
	}

	/**
	 * Reselecting the home tab reloads the dashboard, the notification count and the profile.
	 */
	override fun onReselected(): Boolean {
		viewModel.refresh()
		return true
	}

	companion object {
		private const val PERMISSION_RATIONAL_REQUEST_KEY = "permission_rational"
		private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1
	}
}

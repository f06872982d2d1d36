/*
 * Shows the user profile screen, binding its layout to the ProfileState view model and sending
 * button and toolbar actions through the inherited router. onCreate registers the logout result
 * listener, onCreateView inflates the data-bound layout, and onViewCreated wires observers and
 * clicks, so the binding getter works only after onCreateView has set viewBinding. Profile updates
 * rebuild the options menu, which reads the notification badge state from the view model. Each
 * resume after the first asks the view model to refresh.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseScreenFragment
import com.lanrirel.userprofile.R
import app.ui.binding5.ProfileBinding as FragmentUserProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.navigateSafely
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.userprofile.ProfileState

@AndroidEntryPoint(BaseScreenFragment::class)
class UserProfileFragment : Hilt_UserProfileFragment() {

    private val screenName = "UserProfile"
    /**
     * The same key registers the result listener in onCreate and is passed to openLogout, so the
     * logout screen's result reaches that listener.
     */
    private val logoutRequestKey = "LOGOUT_REQUEST_KEY"

    private val viewModel: ProfileState by viewModels()
    private val showToolbar: Boolean = true

    /**
     * Cleared by the first onResume, so the refresh runs only on later resumes.
     */
    private var firstResume: Boolean = true

    override val logTag: String get() = screenName

    override fun shouldShowToolbar() = showToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's notification bell is this fragment's options menu.
        setHasOptionsMenu(true)
        setFragmentResultListener(logoutRequestKey) { _, bundle ->
            if (bundle.getInt("buttonPressed") == 2) {
                // Runs only when buttonPressed is 2; a missing key reads as 0 and is ignored, and
                // home opens once the logout event's result emits.
                viewModel.logoutEvent().result.observe(viewLifecycleOwner) { router.navigateToHome() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in viewBinding, which the private binding getter casts back to the profile
        // binding type.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        // Setting the lifecycle owner lets LiveData used in the layout expressions update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first emitted user is checked; a user who is not logged in is sent to the login,
        // which comes back here once logged in.
        viewModel.userDetail().observeOnce(viewLifecycleOwner) { user ->
            if (!user.hasNamedTeam) {
                router.openLoginWithOptions(false, true)
            }
        }
        // Each non-null profile invalidates the menu so onCreateOptionsMenu runs again and
        // re-reads the badge state; null emissions are skipped.
        viewModel.userProfile().observe(viewLifecycleOwner) { user ->
            user ?: return@observe
            activity?.invalidateOptionsMenu()
        }
        // The follow button navigates along the edit-profile action using the router's nav
        // options.
        binding.followButton.setOnSafeClickListener {
            findNavController().navigateSafely(
                ProfileActions.destination,
                router.buildNavOptions()
            )
        }
        binding.messageButton.setOnSafeClickListener {
            // The message button opens the logout flow, whose result comes back under
            // logoutRequestKey to the listener set in onCreate.
            router.openLogout(this, logoutRequestKey)
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            viewModel.refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.user_profile_toolbar_actions, menu)
        // The !! throws if the menu resource lacks action_notification.
        val notification = menu.findItem(R.id.action_notification)!!
        val actionView = notification.actionView
        val badge = actionView?.findViewById<AppCompatTextView>(R.id.badge)
        // Read each time the menu is built, so the badge changes only when the menu is
        // invalidated.
        val visible = viewModel.isNotificationVisible()
        badge?.visibility = if (visible) View.VISIBLE else View.GONE
        // An item with a custom action view does not get the normal item click, so taps on the
        // view are forwarded to onOptionsItemSelected.
        actionView?.setOnClickListener { onOptionsItemSelected(notification) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_notification -> {
                router.navigateToNotificationCenter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Casts the viewBinding set in onCreateView to the profile layout's binding type.
     */
    private val binding: FragmentUserProfileBinding
        get() = viewBinding as FragmentUserProfileBinding
}

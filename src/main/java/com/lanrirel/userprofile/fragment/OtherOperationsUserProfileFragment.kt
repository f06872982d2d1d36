/*
 * Lists extra account operations, logout and account deletion, and carries out the chosen one. A
 * logout tap opens a dialog through router.openLogout with logoutRequestKey. The dialog's answer
 * returns through the fragment result listener registered in onCreate, and a button value of 2
 * makes the fragment watch the view model's logout result and pop back when it arrives. A
 * delete-account tap logs an analytics event and opens an external link. Separately, the observed
 * user state pops this screen once the user no longer has a named team.
 */
package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseScreenFragment
import com.lanrirel.userprofile.R
import app.ui.binding5.ListPanelBinding as FragmentOtherOperationsUserProfileBinding
import com.lanrirel.userprofile.model.UserProfileOtherOperation
import dagger.hilt.android.AndroidEntryPoint
import app.items.OtherOperationItem
import javax.inject.Inject
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.logging2.AppLog
import app.result.Result
import app.model.LocalizedTexts
import app.user.UserDetail
import ui.recyclerview.SingleItemViewHolderFactory
import app.userprofile.OtherOperationsViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class OtherOperationsUserProfileFragment : Hilt_OtherOperationsUserProfileFragment(), ItemClickListener {
    /**
     * Supplies packageName, which the delete-account tap passes to openExternalLink.
     */
    @Inject
    lateinit var config: LocalizedTexts
    private val screenName = "OtherOperationsUserProfile"
    override val logTag: String get() = screenName
    private val viewModel by viewModels<OtherOperationsViewModel>()
    private val binding get() = viewBinding as FragmentOtherOperationsUserProfileBinding
    lateinit var adapter: ListRecyclerAdapter
    /**
     * Must match the key handed to openLogout so the dialog's result reaches the listener
     * set in onCreate.
     */
    private val logoutRequestKey = "LOGOUT_REQUEST_KEY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = logoutRequestKey
        // Registered in onCreate rather than onViewCreated, so it is in place before the dialog
        // can reply. The listener is only called once the fragment is at least STARTED, so
        // viewLifecycleOwner is available inside it.
        setFragmentResultListener(request) { _, bundle -> handleFragmentResult(bundle) }
    }

    private fun handleFragmentResult(bundle: Bundle) {
        // A missing key reads as 0, which matches no branch and is ignored.
        val buttonPressed = bundle.getInt("buttonPressed")
        when (buttonPressed) {
            2 -> // Logout confirmed
                viewModel.logoutHandler.result.observe(viewLifecycleOwner, ::onLogoutConfirmed)
        }
    }

    /**
     * The result value is not inspected; any delivered value, including null, pops back.
     */
    private fun onLogoutConfirmed(result: Result<*>?) {
        router.popBack()
    }

    private fun handleLoginState(userDetail: UserDetail) {
        if (!userDetail.hasNamedTeam) {
            AppLog.info(screenName, "User is not logged anymore, returning to dashboard!")
            // This screen pops back here, whereas the edit screen opens login in the same
            // situation.
            router.popBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_other_operations_user_profile,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListRecyclerAdapter(screenName, SingleItemViewHolderFactory())
        adapter.setListener(this)
        binding.recyclerView.run {
            adapter = this@OtherOperationsUserProfileFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Registered after the list is set up; a user state without a named team pops the screen
        // on its first delivery.
        viewModel.userDetailState.observe(viewLifecycleOwner, ::handleLoginState)
    }

    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?,
    ) {
        // Only OtherOperationItem taps act; the inner when handles the two operations named here.
        when (item) {
            is OtherOperationItem -> when (item.operation) {
                UserProfileOtherOperation.LOGOUT -> router.openLogout(
                    this,
                    logoutRequestKey
                )
                UserProfileOtherOperation.DELETE_ACCOUNT -> {
                    // The event is logged before the delete-account page (the config's
                    // packageName) opens, so every tap is recorded.
                    analytics.logEvent("event_delete_account_tap")
                    router.openExternalLink(config.packageName)
                }
            }
            else -> Unit
        }
    }
}

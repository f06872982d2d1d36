package com.lanrirel.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.userprofile.R
import com.lanrirel.userprofile.databinding.FragmentEditUserProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.navigateSafely
import items.ItemState
import items.NavigationItem
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.user.UserDetail
import ui.recyclerview.SingleItemViewHolderFactory
import app.userprofile.EditUserProfileViewModel

@AndroidEntryPoint
class EditUserProfileFragment : BaseFragment(), ItemClickListener {
    override val screenName = "UserProfile"
    private val viewModel by viewModels<EditUserProfileViewModel>()
    /**
     * Valid only after onCreateView has assigned dataBinding; reading it earlier or after the view
     * is gone fails the cast.
     */
    private val binding get() = dataBinding as FragmentEditUserProfileBinding
    lateinit var adapter: ListRecyclerAdapter

    private fun handleLoginState(userDetail: UserDetail) {
        // Acts only when the user has no named team; a user with one leaves the router state
        // untouched.
        if (!userDetail.hasNamedTeam()) {
            router.updateState(false, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_user_profile,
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
        // Tied to viewLifecycleOwner, so the observer stops with the view and is added again each
        // time the view is recreated.
        viewModel.userDetailState.observe(viewLifecycleOwner, ::handleLoginState)
        // A new adapter is built for every view; until then the lateinit property throws if read.
        adapter = ListRecyclerAdapter(
            screenName,
            SingleItemViewHolderFactory(),
        )
        adapter.setListener(this)
        binding.recyclerList.run {
            // The qualifier is needed because inside run, a bare adapter means the RecyclerView's
            // own property.
            adapter = this@EditUserProfileFragment.adapter
            // The RecyclerView's size may change as the adapter's contents change.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?,
    ) {
        // A null item or one of any other type matches neither when, so the click is ignored.
        when (item) {
            is ItemState -> navigateSafely(
                findNavController(),
                ProfileDestinationsDirections.editUserProfile(),
                router.createArguments()
            )
        }
        when (item) {
            is NavigationItem -> {
                // Only these five routing ids navigate; any other id falls into else and does
                // nothing.
                when (item.routingItem.routingItemId) {
                    RoutingItemIdEnum.EDIT_ACCOUNT_DATA -> navigateSafely(
                        findNavController(),
                        ProfileDestinationsDirections.editAccountData(),
                        router.createArguments()
                    )
                    RoutingItemIdEnum.EDIT_PERSONAL_DATA -> navigateSafely(
                        findNavController(),
                        ProfileDestinationsDirections.editPersonalData(),
                        router.createArguments()
                    )
                    RoutingItemIdEnum.EDIT_PASSWORD -> navigateSafely(
                        findNavController(),
                        ProfileDestinationsDirections.editPassword(),
                        router.createArguments()
                    )
                    RoutingItemIdEnum.EDIT_FANTACALCIO_FIELDS -> navigateSafely(
                        findNavController(),
                        ProfileDestinationsDirections.editFantacalcioFields(),
                        router.createArguments()
                    )
                    RoutingItemIdEnum.OTHER_OPERATIONS -> navigateSafely(
                        findNavController(),
                        ProfileDestinationsDirections.otherOperations(),
                        router.createArguments()
                    )
                    else -> {}
                }
            }
        }
    }
}

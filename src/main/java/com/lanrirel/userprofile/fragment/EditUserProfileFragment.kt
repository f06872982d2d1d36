/*
 * Shows the user-profile editing menu as a list and sends each tapped entry to its edit screen.
 * onCreateView inflates the data-bound layout and gives it the view model. onViewCreated then
 * starts observing the user's state, builds the list adapter and registers this fragment as its
 * click listener. That order matters, because the binding must exist before onViewCreated reads
 * recyclerList. A user without a named team is sent to login as soon as the observed state reports
 * it.
 */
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
import app.base.BaseScreenFragment
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import com.lanrirel.userprofile.R
import app.ui.binding5.ListBinding as FragmentEditUserProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.navigateSafely
import app.items.ItemState
import app.items.NavigationItem
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.user.UserDetail
import ui.recyclerview.SingleItemViewHolderFactory
import app.userprofile.EditUserProfileViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class EditUserProfileFragment : Hilt_EditUserProfileFragment(), ItemClickListener {
    private val screenName = "UserProfile"
    override val logTag: String get() = screenName
    private val viewModel by viewModels<EditUserProfileViewModel>()
    /**
     * Valid only after onCreateView has assigned viewBinding; reading it earlier or after the view
     * is gone fails the cast.
     */
    private val binding get() = viewBinding as FragmentEditUserProfileBinding
    /**
     * Assigned in onViewCreated. Inside onItemClicked, the parameter named adapter shadows this
     * field, so there the name means the adapter that reported the click.
     */
    lateinit var adapter: ListRecyclerAdapter

    private fun handleLoginState(userDetail: UserDetail) {
        // Acts only when the user is not logged in (no named team): the login opens; a logged-in
        // user stays here.
        if (!userDetail.hasNamedTeam) {
            router.openLoginWithOptions(false, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager, as
        // onCreateView requires. The result is stored in viewBinding so the binding getter can
        // cast it.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_user_profile,
            container,
            false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed and added
        // again on the next onViewCreated, so a screen the user returns to receives the current
        // state again.
        viewModel.userDetailState.observe(viewLifecycleOwner, ::handleLoginState)
        adapter = ListRecyclerAdapter(
            screenName,
            SingleItemViewHolderFactory(),
        )
        adapter.setListener(this)
        binding.recyclerList.run {
            // The qualified this is needed because inside run a plain adapter refers to the
            // RecyclerView's own property.
            adapter = this@EditUserProfileFragment.adapter
            // Tells the RecyclerView that its size can change as the list content changes.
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
        // ItemState taps are handled by this first when and NavigationItem taps by the second; an
        // item of neither type does nothing.
        when (item) {
            is ItemState -> findNavController().navigateSafely(
                ProfileDestinations.getDestinationOne(),
                router.buildNavOptions()
            )
        }
        when (item) {
            is NavigationItem -> {
                // The route id picks one of five destinations; for example, EDIT_PASSWORD leads to
                // getDestinationFour. Any other id falls to the empty else branch and is ignored.
                when (item.route.id) {
                    RoutingItemIdEnum.EDIT_ACCOUNT_DATA -> findNavController().navigateSafely(
                        ProfileDestinations.getDestinationTwo(),
                        router.buildNavOptions()
                    )
                    RoutingItemIdEnum.EDIT_PERSONAL_DATA -> findNavController().navigateSafely(
                        ProfileDestinations.getDestinationThree(),
                        router.buildNavOptions()
                    )
                    RoutingItemIdEnum.EDIT_PASSWORD -> findNavController().navigateSafely(
                        ProfileDestinations.getDestinationFour(),
                        router.buildNavOptions()
                    )
                    RoutingItemIdEnum.EDIT_FANTACALCIO_FIELDS -> findNavController().navigateSafely(
                        ProfileDestinations.getDestinationFive(),
                        router.buildNavOptions()
                    )
                    RoutingItemIdEnum.OTHER_OPERATIONS -> findNavController().navigateSafely(
                        ProfileDestinations.getDestinationSix(),
                        router.buildNavOptions()
                    )
                    else -> {}
                }
            }
        }
    }
}

/*
 * Shows a paged list of notifications with a read-all menu action. The paging adapter's refresh
 * load state drives the view model's progress flag, and on error it inflates an empty-state view
 * from a stub. Tapping an item asks the view model to mark it read, then updates that row, logs
 * the tap and routes to the item's target. Read-all first shows a confirmation dialog whose answer
 * returns through a fragment result listener keyed by requestKey. Failures of either request
 * appear as error popups emitted on the event flow.
 */
package com.lanrirel.notification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.exceptions.PagingEmptyListException
import app.ui.binding5.ProgressBaseBinding as FragmentNotificationsBinding
import dialog.showDialogIfActive
import event.EventFlow
import app.extensions.inflateEmptyState
import app.extensions.observeOnce
import javax.inject.Inject
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import app.notifications.NotificationRecyclableView
import app.notification.viewmodel.NotificationsViewModel
import com.lanrirel.domain.baseui.event.PopupEvent
import profileresources.ProfileDrawables
import profileresources.ProfileIds
import profileresources.ProfileLayouts
import profileresources.ProfileMenus
import profileresources.ProfileStrings
import recycler.PagingStateAdapter
import ui.recyclerview.SingleItemViewHolderFactory
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.PagingRecyclerAdapter
import app.result.Result

@AndroidEntryPoint(BaseScreenFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), ItemClickListener {

    /**
     * Carries the success and error popups emitted by the result handlers.
     */
    @Inject
    lateinit var eventFlow: EventFlow
    lateinit var adapter: PagingRecyclerAdapter

    /**
     * Scoped to this fragment, so each fragment instance gets its own view model.
     */
    private val viewModel by viewModels<NotificationsViewModel>()

    private val binding
        get() = viewBinding as FragmentNotificationsBinding

    /**
     * Shared by the dialog builder in onOptionsItemSelected and the result listener in onCreate;
     * the two must use the same key for the answer to arrive.
     */
    private val requestKey = "READ_ALL_MESSAGES_REQUEST_KEY"

    private val screenName: String
        get() = "Notifications"

    override val logTag: String get() = screenName

    private val isAnalyticsEnabled = true

    /** The toolbar carries the read-all menu. */
    override val isToolbarEnabled = true

    private fun observeReadAllResult() {
        // Each call asks the view model to read all and handles the result through observeOnce,
        // bound to the view lifecycle.
        viewModel.readAll().observeOnce(viewLifecycleOwner) { result -> handleReadAllResult(result) }
    }

    private fun handleReadAllResult(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(ProfileStrings.ALL_MESSAGES_READ))))
                // Reloads the list after success so the rows reflect the new read state.
                viewModel.loadList()
            }
            is Result.Fail -> {
                val errorPopup = MessagePopup.error(result.describe(requireContext()))
                eventFlow.emitEvent(PopupEvent(errorPopup))
            }
            else -> {}
        }
    }

    private fun observeMarkRead(item: NotificationRecyclableView, position: Int) {
        viewModel.readNotification(item.id, item.type, item.read)
            .observeOnce(viewLifecycleOwner) { result -> handleMarkReadResult(item, position, result) }
    }

    private fun handleMarkReadResult(item: NotificationRecyclableView, position: Int, result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // Sets the flag on the existing item, then rebinds only that row at the position
                // captured when it was tapped.
                item.read = true
                adapter.notifyItemChanged(position)
            }
            is Result.Fail -> {
                val errorPopup = MessagePopup.error(result.describe(requireContext()))
                eventFlow.emitEvent(PopupEvent(errorPopup))
            }
            else -> {}
        }

        // Logged and routed whatever the request's outcome, including after a failure.
        analytics.logEvent("event_message_detail_tap", Bundle().apply {
            putString("id", item.id)
        })

        // Routing happens only when the notification has a routing item, and it passes the
        // notification's title.
        item.routingItem?.let { routingItem ->
            handleRoutingItem.route(screenName, router, routingItem, Bundle().apply {
                putString("title", item.title)
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logScreen("messages")

        // Registered in onCreate so that it exists before the dialog delivers its answer. Only a
        // buttonPressed value of 1 starts read-all. A missing key reads as 0 and is ignored.
        setFragmentResultListener(requestKey) { _: String, bundle: Bundle ->

            if (bundle.getInt("buttonPressed") != 1) return@setFragmentResultListener

            observeReadAllResult()

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(ProfileMenus.NOTIFICATIONS, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
                inflater,
                ProfileLayouts.FRAGMENT_NOTIFICATIONS,
                container,
                false
            )
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NotificationsFragment.viewModel
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The read-all item opens a cancel/OK dialog and consumes the event by returning true. All
        // other items go to the superclass.
        if (item.itemId == ProfileIds.MENU_READ_ALL) {

            val dialogBuilder = AlertDialogFragment.Builder(
                requestKey,
                AlertDialogFragment.Type.CANCEL_OK,
                getString(ProfileStrings.READ_ALL_TITLE),
                getString(ProfileStrings.READ_ALL_MESSAGE),
                cancelable = true
            )

            showDialogIfActive(AlertDialogFragment.newInstance(dialogBuilder), "AlertDialogFragment")
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the user detail has no named team, the router opens the login flow.
        viewModel.userDetailFlow.observe(viewLifecycleOwner) { userDetail ->
            if (!userDetail.hasNamedTeam) router.openLoginWithOptions(false, true)
        }

        adapter = PagingRecyclerAdapter(screenName, SingleItemViewHolderFactory(), lifecycleScope, 0)
            .apply {
                setListener(this@NotificationsFragment)
                addLoadStateListener(::onPagingLoadState)
            }

        binding.recyclerList.apply {
            // Wraps the paging adapter so that header and footer rows show append and prepend load
            // states. Only refresh state is handled in onPagingLoadState.
            adapter = this@NotificationsFragment.adapter.withLoadStateHeaderAndFooter(
                PagingStateAdapter(), PagingStateAdapter()
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

    }

    /**
     * Loading turns the progress flag on. Error shows the empty state and turns it off, and every
     * other refresh state also turns it off.
     */
    private fun onPagingLoadState(loadState: CombinedLoadStates) {
        when (val state = loadState.source.refresh) {
            is LoadState.Loading -> viewModel.progressBar.value = true
            is LoadState.Error -> {
                // A PagingEmptyListException shows the empty-messages string. Any other error
                // shows its own message, falling back to the same string when the message is null.
                val errorMessage = if (state.error != null) {
                    when (state.error) {
                        is PagingEmptyListException -> getString(ProfileStrings.EMPTY_MESSAGES)
                        else -> state.error.message ?: getString(ProfileStrings.EMPTY_MESSAGES)
                    }
                } else getString(ProfileStrings.LOAD_ERROR)

                // Looks the stub up through the activity, and the safe cast keeps a stub that has
                // already been inflated from inflating again.
                val errorStub = activity?.findViewById<View>(ProfileIds.EMPTY_STATE_STUB) as? ViewStub
                errorStub?.apply {
                    inflateEmptyState(
                        ProfileDrawables.EMPTY_STATE_ICON,
                        errorMessage
                    )
                }

                viewModel.progressBar.value = false

            }
            else -> viewModel.progressBar.value = false
        }
    }

    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?
    ) {
        // Ignores items that are not notifications; other taps start the mark-read request with
        // the tapped position.
        val notification = (item as? NotificationRecyclableView) ?: return
        observeMarkRead(notification, position)
    }

}

/*
 * Shows one league's detail screen: the toolbar title, a participant list, an admin-only delete
 * menu, a share-invite button and a leave button. Each destructive action opens an alert dialog
 * whose answer returns as a fragment result under a request key. The listeners registered in
 * onCreate match these keys, call the view model and observe the returned LiveData. On success
 * they show a popup and either pop the back stack or refresh a row. Lock and unlock send the row
 * position through the dialog's input bundle, and the listener reads it back from the result.
 */
package com.lanrirel.sytara.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseScreenFragment
import app.ranking.navigation.GarviVikDetailFragmentArgs
import app.sytara.viewmodel.GarviVikDetailViewModel
import app.result.Result
import app.logging2.AppLog
import app.list2.ListRecyclerAdapter
import app.list2.ItemClickListener
import app.list2.ListItem
import ui.recyclerview.SingleItemViewHolderFactory
import garviVik.ui.GarviVikParticipantRecyclableView
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.sytara.R
import com.lanrirel.sytara.databinding.FragmentGarviVikDetailBinding
import com.lanrirel.willy.R as CommonR
import dialog.showDialogIfActive
import event.EventFlow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseScreenFragment::class)
internal class GarviVikDetailFragment : Hilt_GarviVikDetailFragment(),
    ItemClickListener {

    /**
     * The log tag also serves as the screen name passed to the list adapter and to the logger.
     */
    override val logTag = "GarviVikDetail"
    private val screenName get() = logTag
    override val isToolbarEnabled: Boolean = true
    private val viewModel: GarviVikDetailViewModel by viewModels()

    /**
     * The cast only works after onCreateView has assigned viewBinding, so this must not be read
     * earlier.
     */
    private val binding
        get() = viewBinding as FragmentGarviVikDetailBinding

    @Inject
    lateinit var eventFlow: EventFlow
    /**
     * The adapter is assigned in onViewCreated. requestBlockOperation reads it, so a lock or
     * unlock result delivered before the view exists would hit an uninitialised property.
     */
    lateinit var adapter: ListRecyclerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered in onCreate so they are in place before any dialog result
        // is delivered. Only button code 2 triggers deletion. Bundle.getInt returns 0 for a
        // missing key, so a result without a button code is ignored.
        setFragmentResultListener("DELETE_MINI_LEAGUE_REQUEST_KEY") { _, bundle ->
            val buttonPressed = bundle.getInt("buttonPressed")
            if (buttonPressed == 2) {
                // A null return from the view model means nothing is observed and no popup
                // appears. The observer is tied to the view lifecycle, so the view must exist when
                // the result arrives.
                viewModel.deleteGarviVik()?.observe(viewLifecycleOwner) {
                    when {
                        it is Result.Success -> {
                            eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.mini_leagues_mini_league_update_success))))
                            findNavController().popBackStack()
                        }
                        it is Result.Fail -> {
                            eventFlow.emitEvent(PopupEvent(MessagePopup.error(it.describe(requireContext()))))
                        }
                    }
                }
            }
        }
        setFragmentResultListener("LOCK_USER_REQUEST_KEY") { _, bundle ->
            val buttonPressed = bundle.getInt("buttonPressed")
            if (buttonPressed == 2) {
                // The position comes from the input arguments the lock dialog was built with. The
                // handler returns early only when that bundle is absent; a bundle without a
                // position would yield 0.
                val position = (bundle.getBundle("inputArgsKey")?.getInt("position")) ?: return@setFragmentResultListener
                requestBlockOperation(position, isBlockOperation = true)
            }
        }
        setFragmentResultListener("UNLOCK_USER_REQUEST_KEY") { _, bundle ->
            val buttonPressed = bundle.getInt("buttonPressed")
            // The unlock dialog carries its action on the first button
            if (buttonPressed == 1) {
                val position = (bundle.getBundle("inputArgsKey")?.getInt("position")) ?: return@setFragmentResultListener
                requestBlockOperation(position, isBlockOperation = false)
            }
        }
        setFragmentResultListener("LEAVE_MINI_LEAGUE_REQUEST_KEY") { _, bundle ->
            val buttonPressed = bundle.getInt("buttonPressed")
            if (buttonPressed == 2) {
                // Leaving follows the same pattern as deletion: a success popup and a pop of the
                // back stack on success, an error popup with the failure's description otherwise.
                viewModel.doAbandonGarviVikId()?.observe(viewLifecycleOwner) {
                    when {
                        it is Result.Success -> {
                            eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.mini_leagues_mini_league_update_success))))
                            findNavController().popBackStack()
                        }
                        it is Result.Fail -> {
                            eventFlow.emitEvent(PopupEvent(MessagePopup.error(it.describe(requireContext()))))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The delete menu is inflated only when the admin flag is already true. The observer in
        // onViewCreated invalidates the options menu whenever the flag changes, so this check runs
        // again with the new value.
        if (viewModel.isAdminFlow.value == true) {
            inflater.inflate(R.menu.mini_league_detail_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is stored in the inherited viewBinding, which the binding getter
        // casts. The lifecycle owner and view model are set so that layout expressions can observe
        // LiveData.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mini_league_detail, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Deletion goes through a non-cancelable OK/Cancel dialog whose answer reaches the delete
        // listener registered in onCreate. Returning true marks the menu item as handled.
        return if (item.itemId == R.id.delete_mini_league) {
            val inputArgs = AlertDialogFragment.Builder(
                requestKey = "DELETE_MINI_LEAGUE_REQUEST_KEY",
                type = AlertDialogFragment.Type.OK_CANCEL,
                title = getString(R.string.mini_leagues_mini_league_delete_title),
                message = getString(R.string.mini_leagues_mini_league_delete_message),
                cancelable = false,
                negativeButtonText = getString(R.string.cancel),
                positiveButtonText = getString(R.string.accept)
            )
            showDialogIfActive(AlertDialogFragment.newInstance(inputArgs), "AlertDialogFragment")
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: GarviVikDetailFragmentArgs by navArgs()
        binding.apply {
            toolbar.title = args.name
            // A new adapter is created for each view, with this fragment as its click listener, so
            // row taps arrive in onItemClicked.
            adapter = ListRecyclerAdapter(screenName, SingleItemViewHolderFactory())
            adapter.setListener(this@GarviVikDetailFragment)
            recyclerView.also {
                it.adapter = adapter
                it.setHasFixedSize(false)
                it.layoutManager = LinearLayoutManager(requireContext())
            }
            secondaryButton.setOnClickListener {
                // The invite text is formatted from the league name, a fixed app name and the
                // dynamic link from the navigation arguments.
                val linkMessage = getString(
                    R.string.mini_leagues_invite_user_message,
                    args.name, "FantaChampions", args.dynamicLink
                )
                AppLog.e(screenName, "dynamicLink: ${args.dynamicLink}")
                val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, linkMessage)
                }

                // Wrapping the send intent in a chooser lets the user pick the target app each
                // time.
                val shareIntent = Intent.createChooser(sendIntent, requireContext().getString(R.string.share_with))
                startActivity(shareIntent)
            }
            actionButton.setOnClickListener {
                // The leave dialog is cancelable, and its answer reaches the leave listener
                // registered in onCreate.
                val inputArgs = AlertDialogFragment.Builder(
                    requestKey = "LEAVE_MINI_LEAGUE_REQUEST_KEY",
                    type = AlertDialogFragment.Type.CUSTOM,
                    title = getString(R.string.mini_leagues_mini_league_leave_title),
                    message = getString(R.string.mini_leagues_mini_league_leave_message),
                    cancelable = true,
                    negativeButtonText = getString(R.string.cancel),
                    positiveButtonText = getString(R.string.leave),
                )
                router.showAlertDialogFragment(inputArgs)
            }
        }
        // Any emission of the result flow pops the back stack; the emitted value is not inspected.
        viewModel.resultFlow.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.isAdminFlow.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        if (item is GarviVikParticipantRecyclableView) {
            // A blocked participant gets the unlock dialog, any other participant the lock dialog.
            // Both carry the tapped position in their input arguments. The unlock listener acts on
            // button code 1, the lock listener on code 2. Taps on rows of other item types are
            // ignored.
            val inputArgs = if (item.isBlocked) {
                AlertDialogFragment.Builder(
                    requestKey = "UNLOCK_USER_REQUEST_KEY",
                    type = AlertDialogFragment.Type.CUSTOM,
                    title = getString(R.string.mini_leagues_mini_league_unlock_user_title),
                    message = getString(R.string.mini_leagues_mini_league_user_unlock_value, item.username),
                    cancelable = true,
                    negativeButtonText = getString(R.string.go_back),
                    positiveButtonText = getString(R.string.cancel),
                    inputArgs = Bundle().apply { putInt("position", position) }
                )
            } else {
                AlertDialogFragment.Builder(
                    requestKey = "LOCK_USER_REQUEST_KEY",
                    type = AlertDialogFragment.Type.CUSTOM,
                    title = getString(R.string.mini_leagues_mini_league_lock_user_title),
                    message = getString(R.string.mini_leagues_mini_league_user_lock_value, item.username),
                    cancelable = true,
                    negativeButtonText = getString(R.string.cancel),
                    positiveButtonText = getString(R.string.lock),
                    inputArgs = Bundle().apply { putInt("position", position) }
                )
            }
            router.showAlertDialogFragment(inputArgs)
        }
    }

    /**
     * Looks up the participant at the given position and sends its id, the block flag and the
     * position to the view model. Only participant rows lead to a request, and a null return from
     * the view model means nothing is observed.
     */
    private fun requestBlockOperation(position: Int, isBlockOperation: Boolean) {
        val participant = adapter.getItem(position)
        if (participant is GarviVikParticipantRecyclableView) {
            viewModel.doBlockOrUnblok(
                block = isBlockOperation,
                playerId = participant.id,
                position = position
            )?.observe(viewLifecycleOwner) {
                when {
                    it is Result.Success -> {
                        eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.mini_leagues_mini_league_update_success))))
                        // The success payload is treated as the row position sent with the
                        // request. The cast throws if it is null.
                        val itemPosition = it.data as Int
                        (adapter.getItem(itemPosition) as? GarviVikParticipantRecyclableView)?.also { item ->
                            item.isBlocked = isBlockOperation
                            // The row is redrawn with the new blocked state. For example, locking
                            // the row at position 3 returns 3 as the success data, sets that
                            // item's blocked flag to true and refreshes row 3.
                            adapter.notifyItemChanged(itemPosition)
                        }
                    }
                    it is Result.Fail -> {
                        eventFlow.emitEvent(PopupEvent(MessagePopup.error(it.describe(requireContext()))))
                    }
                }
            }
        }
    }

    companion object
}

/*
 * Shows a list screen: a data-bound layout whose recycler view uses a ListRecyclerAdapter, with
 * this fragment as its click listener. Access is gated by talentObserver, which watches the view
 * model's user detail and sends the user back or to talent selection until both conditions hold.
 * The action button opens a custom alert dialog that carries the request key
 * "CREATE_MINI_LEAGUE_REQUEST_KEY". The dialog's answer returns through the fragment result
 * listener set in onCreate, which passes the entered name to observeLeague, and that turns the
 * view model's result into success or error popups on eventFlow. Tapping a list item or the header
 * navigates or routes elsewhere.
 */
package com.lanrirel.sytara.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseScreenFragment
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.sytara.R
import com.lanrirel.sytara.databinding.FragmentSytaRaBinding
import com.lanrirel.willy.R as CommonR
import event.EventFlow
import app.extensions.navigateSafely
import app.extensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import garviVik.ui.GarviVikRecyclableView
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.logging2.AppLog
import com.lanrirel.domain.baseui.event.PopupEvent
import ui.recyclerview.SingleItemViewHolderFactory
import app.result.Result
import app.user.UserDetail
import app.sytara.viewmodel.SytaRaViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class SytaRaFragment : Hilt_SytaRaFragment(), ItemClickListener {
    /**
     * The same string is the log tag for every AppLog call and the name given to the adapter,
     * through screenName.
     */
    override val logTag = "SytaRa"
    private val screenName get() = logTag

    private val viewModel: SytaRaViewModel by viewModels()

    @Inject
    lateinit var eventFlow: EventFlow

    lateinit var adapter: ListRecyclerAdapter

    /**
     * Only valid after onCreateView has assigned viewBinding; the cast assumes the inflated
     * layout's binding class.
     */
    private val sytaRaBinding: FragmentSytaRaBinding
        get() = viewBinding as FragmentSytaRaBinding

    /**
     * Removes itself only once the user has both a named team and a talent. Until then every
     * emission navigates away and observation continues.
     */
    private val talentObserver = object : Observer<UserDetail> {
        override fun onChanged(value: UserDetail) {
            // The team check runs first, so a user lacking both a named team and a talent is
            // popped back and never sent to talent selection.
            if (!value.hasNamedTeam) {
                AppLog.instance.info(screenName, "user is not logged!")
                router.popBack()
                return
            }
            if (!value.hasTalent) {
                AppLog.instance.info(screenName, "user has no talent selected!")
                router.navigateToTalentSelection(true)
                return
            }
            AppLog.instance.debug(screenName, "user is logged and talent...removing observer")
            // Because this is one shared instance, onViewCreated can register it again for a new
            // view after it has removed itself here.
            viewModel.userDetailLiveData.removeObserver(this)
        }
    }

    /**
     * A null return from doAdd means nothing is observed and no popup is shown.
     */
    private fun observeLeague(name: String) {
        // Every call attaches a new observer to the returned source, bound to the view lifecycle;
        // results that are neither Success nor Fail produce no popup.
        viewModel.doAdd(name)?.observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                eventFlow.emitEvent(PopupEvent(MessagePopup.success(getString(CommonR.string.AM_POPUP_SUCCESS_WITH_NAME, name))))
            } else if (it is Result.Fail) {
                eventFlow.emitEvent(PopupEvent(MessagePopup.error(it.describe(requireContext()))))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one the action button gives the dialog Builder. Only buttonPressed
        // == 1 with a non-null name acts; a missing int reads as 0 and is ignored.
        setFragmentResultListener("CREATE_MINI_LEAGUE_REQUEST_KEY") { _, bundle ->
            val result = bundle.getInt("buttonPressed")
            if (result == 1) {
                bundle.getString("leagueNameKey")?.let {
                    observeLeague(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the layout whose binding class sytaRaBinding casts to.
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mini_leagues, container, false)
        // Binding expressions can observe the view model's LiveData only once a lifecycle owner is
        // set.
        sytaRaBinding.lifecycleOwner = viewLifecycleOwner
        sytaRaBinding.viewModel = viewModel
        return sytaRaBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is rebuilt for every new view. Registering the fragment as listener routes
        // taps to onItemClicked.
        adapter = ListRecyclerAdapter(screenName, SingleItemViewHolderFactory())
        adapter.setListener(this)
        sytaRaBinding.recyclerView.apply {
            adapter = this@SytaRaFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // If the header view is absent, no listener is set. On a click, the live value is read at
        // that moment, and nothing happens when the value or its routingItem is null.
        view.findViewById<ConstraintLayout>(R.id.header_container)?.setOnSafeClickListener {
            viewModel.liveData.value?.let { headerUiModel ->
                headerUiModel.routingItem?.let { routingItem ->
                    handleRoutingItem.route(screenName, router, routingItem, Bundle().apply {
                        putString("analyticsTag", headerUiModel.headerItemId.analyticsTag)
                    })
                }
            }
        }
        // customLayoutId supplies the dialog body, and its result comes back under the request
        // key.
        sytaRaBinding.actionButton.setOnClickListener {
            findNavController().navigateSafely(
                SytaRaFragmentDirections.actionToCreateGarviVikDialog(
                    AlertDialogFragment.Builder(
                        "CREATE_MINI_LEAGUE_REQUEST_KEY",
                        AlertDialogFragment.Type.CUSTOM,
                        title = getString(R.string.create_mini_league_title),
                        cancelable = true,
                        customLayoutId = R.layout.dialog_create_mini_league,
                        positiveButtonText = getString(R.string.create_mini_league_confirm),
                        negativeButtonText = getString(R.string.create_mini_league_cancel),
                    )
                ),
                router.buildNavOptions()
            )
        }
        // Registered last, so a redirect on the first emission happens after the list and buttons
        // are wired.
        viewModel.userDetailLiveData.observe(viewLifecycleOwner, talentObserver)
    }

    /**
     * Only GarviVikRecyclableView items navigate; null and other item types are ignored.
     */
    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?
    ) {
        (item as? GarviVikRecyclableView)?.let {
            findNavController().navigateSafely(
                SytaRaFragmentDirections.actionToGarviVikDetail(
                    it.id, it.name, it.dynamicLink
                ),
                router.buildNavOptions()
            )
        }
    }

    companion object
}

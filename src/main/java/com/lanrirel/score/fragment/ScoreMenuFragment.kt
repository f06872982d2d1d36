/*
 * Shows the score menu as a vertical list and sends each tapped entry, or the header, to its
 * destination. onCreateView inflates the layout through data binding and hands it the view model,
 * which is shared with the host activity. onViewCreated then builds the adapter, registers this
 * fragment as its item click listener and makes the header clickable. Each tap goes through
 * onItemClicked, which uses the entry's routing id to choose a nav action, prediction results or
 * login, or the routing handler.
 */
package com.lanrirel.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.score.injection.HiltScoreMenuFragment
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import app.ui.binding3.MotionListAltBinding as FragmentScoreMenuBinding
import app.extensions.navigateSafely
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.toolbar.HeaderUiModel
import app.logging2.AppLog
import app.ui.score.ScoreMenuRecyclableView
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import res.LayoutIds
import res.ViewIds
import app.user.toPredictionsResultUser
import ui.recyclerview.SingleItemViewHolderFactory
import score.competition.viewmodel.ScoreMenuViewModel

internal class ScoreMenuFragment :
    HiltScoreMenuFragment(),
    ItemClickListener {

    companion object {}

    /**
     * Backs the logTag override at the end of the class, which is used for the adapter, the
     * routing handler and logging.
     */
    private val tag: String = "FRA_ScoreMenu"

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListRecyclerAdapter
    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance, and
     * it outlives recreation of this fragment.
     */
    private val viewModel by activityViewModels<ScoreMenuViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not each time the view is rebuilt, so returning from
        // the back stack logs no new screen view.
        analytics.logScreenView("results")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not attached here (false) because the fragment manager adds the
        // returned root itself.
        viewBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragmentScoreMenu, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view, because the RecyclerView is recreated along with
        // the view.
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // If the layout has no header view, the safe call skips it and no header click is wired.
        view.findViewById<ConstraintLayout>(ViewIds.headerLayout)?.setOnSafeClickListener {
            // The header model is read at click time, so a tap before any value arrives, or on a
            // header without a routing item, does nothing.
            val data = viewModel.headerMenu.value as HeaderUiModel?
                data?.routingItem?.let {
                    // Unlike list taps, header routes carry the header item's analyticsTag in the
                    // bundle.
                    handleRoutingItem.route(logTag, router, it, Bundle().apply {
                        putString("analyticsTag", data.headerItemId.analyticsTag)
                    })
                }
        }
    }

    /**
     * Casts on every access and is only valid after onCreateView has assigned viewBinding.
     */
    private val binding: FragmentScoreMenuBinding get() = viewBinding as FragmentScoreMenuBinding

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        // A null item, a non-menu item or a missing routing item gives a null id and falls to
        // else, where the same safe calls do nothing.
        when ((item as? ScoreMenuRecyclableView)?.routingItem?.id) {
            RoutingItemIdEnum.COMPETITION_SCORE_MENU ->
                findNavController().navigateSafely(ScoreSecondaryRoutes.fourthRoute(), router.buildNavOptions())
            RoutingItemIdEnum.YOUR_PREDICTION_SCORE -> {
                // The choice is made inside the callback, so it uses the user detail handed to it,
                // not a value read at the moment of the tap.
                viewModel.userDetail.observeOnce(viewLifecycleOwner) {
                    // Only a user with a named team sees prediction results; anyone else is sent
                    // to login, which returns here on close or success.
                    if (it.hasNamedTeam) router.openPredictionsResult(it.toPredictionsResultUser())
                    else {
                        AppLog.instance.info(logTag, "navigating to login")
                        router.openLoginWithOptions(
                            goBackOnClose = true,
                            goBackOnLoginSuccessfull = true
                        )
                    }
                }
            }
            // Any other route (a web page, a partner app by androidAppId, ...) goes through the
            // routing handler, like the header.
            else -> (item as? ScoreMenuRecyclableView)?.routingItem?.let {
                // List routes pass no bundle, so they carry no analyticsTag.
                handleRoutingItem.route(logTag, router, it, null)
            }
        }
    }

    override val logTag: String get() = tag
}

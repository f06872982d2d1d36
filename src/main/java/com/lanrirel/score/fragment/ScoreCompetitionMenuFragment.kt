/*
 * Shows a competition menu as a vertical list and opens one of three score screens depending on
 * which entry is tapped. onCreateView inflates the data-bound layout and gives it the view model.
 * onViewCreated then builds the adapter, registers the fragment as its click listener and sets up
 * the header click. List taps come back through onItemClicked, while a header click reads the view
 * model's current header and passes its routing item to the shared routing helper.
 */
package com.lanrirel.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.navigateSafely
import app.extensions.setOnSafeClickListener
import app.ids.LayoutIds
import app.ids.ViewIds
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.score.injection.HiltScoreCompetitionMenuFragment
import ui.recyclerview.SingleItemViewHolderFactory
import app.ui.score.ScoreCompetitionMenuRecyclableView
import com.lanrirel.domain.data.local.model.base.RoutingItemIdEnum
import app.ui.binding3.MotionListBinding as FragmentScoreCompetitionMenuBinding
import score.competition.viewmodel.ScoreCompetitionMenuViewModel

class ScoreCompetitionMenuFragment : HiltScoreCompetitionMenuFragment(), ItemClickListener {

    private val screenName = "CompetitionMenu"
    /**
     * viewModels() scopes this to the fragment, so the same instance survives configuration
     * changes and is the one bound to the layout.
     */
    private val viewModel: ScoreCompetitionMenuViewModel by viewModels()
    lateinit var adapter: ListRecyclerAdapter

    /**
     * Casts the base class's viewBinding, so this can only be read after onCreateView has assigned
     * it.
     */
    private val screenBinding: FragmentScoreCompetitionMenuBinding
        get() = viewBinding as FragmentScoreCompetitionMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so the screen is recorded once even if the view is
        // rebuilt.
        analytics.trackScreen("competition_results")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate<FragmentScoreCompetitionMenuBinding>(
            inflater, LayoutIds.scoreCompetitionMenu, container, false
        )
        // Without a lifecycle owner, observable values used in the layout would not refresh the
        // views.
        screenBinding.lifecycleOwner = viewLifecycleOwner
        screenBinding.setViewModel(viewModel)
        return screenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, and this fragment becomes its
        // listener so that row taps arrive in onItemClicked.
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        adapter.setListener(this)
        screenBinding.recyclerView.apply {
            // The qualified this is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own adapter property.
            adapter = this@ScoreCompetitionMenuFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // When the inflated view has no child with this id, the safe call below leaves the header
        // without a click handler.
        val layout = view.findViewById<ConstraintLayout>(ViewIds.layout)
        layout?.setOnSafeClickListener {
            // Routes to the header's routing item, if the header has one
            viewModel.header.value?.let { header ->
                header.routingItem?.let { routingItem ->
                    handleRoutingItem.route(logTag, router, routingItem, Bundle().apply {
                        putString("analyticsTag", header.headerItemId.analyticsTag)
                    })
                }
            }
        }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        when (item) {
            is ScoreCompetitionMenuRecyclableView -> {
                // Matches on the numeric id: for example, an entry carrying the
                // COMPETITION_BRACKET id opens secondRoute. Any other id, or any item that is not
                // a menu entry, causes no navigation.
                when (item.routingItemId.id) {
                    RoutingItemIdEnum.COMPETITION_RANKING.id -> {
                        findNavController().navigateSafely(
                            ScoreNavRoutes.firstRoute(),
                            router.buildNavOptions()
                        )
                    }
                    RoutingItemIdEnum.COMPETITION_BRACKET.id -> {
                        findNavController().navigateSafely(
                            ScoreNavRoutes.secondRoute(),
                            router.buildNavOptions()
                        )
                    }
                    RoutingItemIdEnum.COMPETITION_SCORER.id -> {
                        findNavController().navigateSafely(
                            ScoreNavRoutes.thirdRoute(),
                            router.buildNavOptions()
                        )
                    }
                }
            }
        }
    }

    /**
     * The same name tags the adapter and the routing calls.
     */
    override val logTag: String
        get() = screenName

    companion object
}

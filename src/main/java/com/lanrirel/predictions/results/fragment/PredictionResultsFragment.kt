/*
 * Hosts the prediction results list on a toolbar screen whose title depends on the category passed
 * as a navigation argument. The layout is bound to a view model shared across the predictions
 * navigation graph. This fragment sets up the recycler and its adapter but pushes no items itself.
 * Clicks come back through onItemClicked: a clickable points row navigates to the points detail,
 * and a best-four player row with a player opens a dialog of that player's events.
 */
package com.lanrirel.predictions.results.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.domain.baseui.dialogfragment.MatchDetailSoccerPlayerDialogFragment
import com.lanrirel.domain.model.EventUIModel
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.SoccerPlayerEventsUiModel
import app.ui.binding4.ToolbarListBindingBase as FragmentResultsPredictionBinding
import dialog.showDialogIfActive
import app.prediction.items.ResultBestFourPlayer
import app.prediction.items.TitledPointsItem
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.extensions.navigateSafely
import res.LayoutIds
import res.StringIds
import res.ViewIds
import results.PredictionResultsViewHolderFactory
import prediction.results.viewmodel.ToolbarListViewModel

/**
 * Shows the list of the prediction results.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class PredictionResultsFragment : Hilt_PredictionResultsFragment(), ItemClickListener {

    override val logTag = "InitialPredictionResults"
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListRecyclerAdapter

    private val predictionsViewModel: ToolbarListViewModel by hiltNavGraphViewModels(ViewIds.predictionsNavGraph)
    /**
     * Holds this screen's navigation arguments despite its name. Only category is read from it.
     */
    private val feedViewModel: PredictionResultsFragmentArgs by navArgs()
    private val binding: FragmentResultsPredictionBinding
        get() = this@PredictionResultsFragment.viewBinding as FragmentResultsPredictionBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentResultsPrediction, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(predictionsViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, category INITIAL picks the initial-results title, and every other category
        // picks the general results title.
        binding.toolbar.title = if (feedViewModel.category == PredictionCategory.INITIAL) getString(StringIds.initialPredictionResultsTitle) else getString(StringIds.predictionResultsTitle)
        adapter = ListRecyclerAdapter(logTag, PredictionResultsViewHolderFactory())
        // Registers this fragment as the adapter's click callback, so row clicks reach
        // onItemClicked below.
        adapter.setListener(this@PredictionResultsFragment)
        binding.recyclerView.apply {
            setAdapter(this@PredictionResultsFragment.adapter)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * A null item fails both type checks and is ignored. The checks are independent ifs, so an
     * item of neither type does nothing.
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        if (item is TitledPointsItem && item.isClickable) {
            // Navigates with no arguments, so the detail screen gets nothing from the clicked row.
            findNavController().navigateSafely(
                PredictionResultsFragmentDirections.actionToPointsDetail(),
                router.buildNavOptions()
            )
        }
        if (item is ResultBestFourPlayer) {
            val player = item.player
            // A best-four row without a player opens no dialog.
            if (player != null) {
                // Combines the player's id, logo and short name with the row's points and
                // showPoints flag. Each event is mapped, in order, to an EventUIModel carrying its
                // icon, label and value.
                val soccerPlayerEventsUiModel = SoccerPlayerEventsUiModel(
                    player.id, player.logo, player.shortName, item.points,
                    item.events.map { event ->
                        EventUIModel(event.icon, event.label, event.value)
                    }, item.showPoints
                )
                showDialogIfActive(
                    MatchDetailSoccerPlayerDialogFragment.newInstance(MatchDetailSoccerPlayerDialogFragment.Builder(soccerPlayerEventsUiModel)),
                    "MatchDetailSoccerPlayerDialog"
                )
            }
        }
    }
}

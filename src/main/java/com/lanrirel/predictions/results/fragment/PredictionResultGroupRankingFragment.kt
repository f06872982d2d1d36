/*
 * Displays a group ranking list. The view is data-bound to a ranking view model scoped to this
 * fragment, and the rows come from a recycler adapter with a single-item holder factory. A view
 * model shared across the predictions navigation graph supplies the feed. Each emission, with that
 * shared model's current selection, goes to the ranking model's onNewData.
 */
package com.lanrirel.predictions.results.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.domain.data.local.model.PredictionsFeed
import app.ui.binding4.ContentListBaseBinding as FragmentResultsPredictionInitialGroupsRankingBinding
import app.list2.ListRecyclerAdapter
import ui.recyclerview.SingleItemViewHolderFactory
import res.LayoutIds
import res.ViewIds
import prediction.results.viewmodel.PredictionResultGroupRankingViewModel
import prediction.results.viewmodel.ToolbarListViewModel

/**
 * Shows the group ranking of the prediction results.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class PredictionResultGroupRankingFragment : Hilt_PredictionResultGroupRankingFragment() {

    override val logTag = "FRA_PredResGroupRank"
    lateinit var adapter: ListRecyclerAdapter

    /**
     * Scoped to the predictions navigation graph, so fragments in that graph share one instance
     * and one feed.
     */
    private val predictionsViewModel: ToolbarListViewModel by hiltNavGraphViewModels(ViewIds.predictionsNavGraph)
    private val rankingViewModel: PredictionResultGroupRankingViewModel by viewModels()
    /**
     * Casts the inherited viewBinding on every read, so it works only after onCreateView assigns
     * it.
     */
    private val binding: FragmentResultsPredictionInitialGroupsRankingBinding
        get() = this@PredictionResultGroupRankingFragment.viewBinding as FragmentResultsPredictionInitialGroupsRankingBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentResultsPredictionInitialGroupsRanking, container, false)
        // Binds layout updates to the view lifecycle rather than the fragment's, which can outlive
        // its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(rankingViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        binding.recyclerView.apply {
            setAdapter(this@PredictionResultGroupRankingFragment.adapter)
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Using the view lifecycle owner drops this observer when the view is destroyed, so a
        // recreated view does not add a second one.
        predictionsViewModel.predictionsFeed.observe(viewLifecycleOwner, Observer {
            handlePredictionFeed(it)
        })
    }

    private fun handlePredictionFeed(feed: PredictionsFeed?) {
        Log.i(logTag, "prediction feed arrived!")
        // The feed is taken as non-null, and a null emission throws here. The selection is read
        // when the feed arrives, not when the selection changes.
        rankingViewModel.onNewData(feed!!, predictionsViewModel.currentSelection)
    }
}

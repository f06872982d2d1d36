/*
 * Displays competition rankings in a vertical, data-bound list that does not react to taps.
 * onCreateView inflates the layout and binds the view model to it. onViewCreated then attaches an
 * adapter that builds its rows through GroupViewHolderFactory.
 */
package com.lanrirel.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.LayoutIds
import app.list2.ListRecyclerAdapter
import app.score.injection.HiltScoreCompetitionRankingFragment
import app.stages.GroupViewHolderFactory
import app.ui.binding3.ToolbarListBinding as FragmentScoreCompetitionRankingBinding
import score.competition.viewmodel.ScoreCompetitionRankingViewModel

class ScoreCompetitionRankingFragment : HiltScoreCompetitionRankingFragment() {

    private val screenName = "ScoreCompetitionRanking"
    private val viewModel: ScoreCompetitionRankingViewModel by viewModels()
    /**
     * lateinit: reading this before onViewCreated assigns it throws.
     */
    lateinit var adapter: ListRecyclerAdapter

    /**
     * Only valid after onCreateView has stored the inflated binding in viewBinding; the cast fails
     * before that.
     */
    private val screenBinding: FragmentScoreCompetitionRankingBinding
        get() = viewBinding as FragmentScoreCompetitionRankingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate<FragmentScoreCompetitionRankingBinding>(
            inflater, LayoutIds.scoreCompetitionRanking, container, false
        )
        screenBinding.lifecycleOwner = viewLifecycleOwner
        screenBinding.setViewModel(viewModel)
        return screenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No listener is set on this adapter, so row taps are not handled by this fragment.
        adapter = ListRecyclerAdapter(logTag, GroupViewHolderFactory())
        screenBinding.recyclerView.apply {
            adapter = this@ScoreCompetitionRankingFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Returns the screen name, which also tags the adapter created in onViewCreated.
     */
    override val logTag: String
        get() = screenName
}

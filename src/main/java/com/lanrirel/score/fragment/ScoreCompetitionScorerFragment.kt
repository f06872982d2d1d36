/*
 * Lists competition scorers in a vertical, data-bound list driven by ScorersViewModel.
 * onCreateView inflates the layout and binds the view model to it. onViewCreated attaches an
 * adapter built on SingleItemViewHolderFactory, with no click listener, so rows do nothing when
 * tapped here.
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
import app.score.injection.HiltScoreCompetitionScorerFragment
import ui.recyclerview.SingleItemViewHolderFactory
import app.ui.binding3.ToolbarListAltBinding as FragmentScoreCompetitionScorerBinding
import score.competition.viewmodel.ScorersViewModel

class ScoreCompetitionScorerFragment : HiltScoreCompetitionScorerFragment() {

    private val screenName = "ScoreCompetitionScorer"
    private val viewModel: ScorersViewModel by viewModels()
    /**
     * lateinit: reading this before onViewCreated assigns it throws.
     */
    lateinit var adapter: ListRecyclerAdapter

    private val screenBinding: FragmentScoreCompetitionScorerBinding
        get() = viewBinding as FragmentScoreCompetitionScorerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate<FragmentScoreCompetitionScorerBinding>(
            inflater, LayoutIds.scoreCompetitionScorer, container, false
        )
        // The view lifecycle owner lets observable values in the layout refresh the views, and
        // stops those updates once the view is destroyed.
        screenBinding.lifecycleOwner = viewLifecycleOwner
        screenBinding.setViewModel(viewModel)
        return screenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        screenBinding.recyclerView.apply {
            // The qualified this points at the fragment's field; a bare adapter here would mean
            // the RecyclerView's own property.
            adapter = this@ScoreCompetitionScorerFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override val logTag: String
        get() = screenName

    companion object
}

/*
 * Shows a match's detail items in a RecyclerView and opens a player-events dialog when a home or
 * away player-events view inside an item is tapped. onCreateView inflates the data binding and
 * binds the view model to the toolbar. onViewCreated creates the list adapter, registers this
 * fragment as its click listener and attaches it with a vertical linear layout manager.
 */
package com.lanrirel.score.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanrirel.domain.baseui.dialogfragment.MatchDetailSoccerPlayerDialogFragment
import com.lanrirel.score.R
import app.ui.binding3.ToolbarBaseBinding as FragmentScoreCompetitionMatchdetailBinding

import adapters.MatchDetailViewHolderFactory
import app.score.injection.HiltScoreCompetitionMatchDetailFragment
import app.ui.score.ScoreMatchDetailSoccerPlayersRecyclableView as MatchDetailItem
import app.list2.ListRecyclerAdapter as ItemAdapter
import app.list2.ListItem
import app.list2.ItemClickListener as OnItemViewClickListener
import score.competition.viewmodel.ScoreCompetitionMatchDetailViewModel

import dialog.showDialogIfActive

class ScoreCompetitionMatchDetailFragment : HiltScoreCompetitionMatchDetailFragment(), OnItemViewClickListener {

    private val screenName = "ScoreCompetitionMatchDetail"
    override val logTag: String
        get() = screenName

    /**
     * viewModels() scopes the view model to this fragment alone, so it is not shared with other
     * destinations.
     */
    private val viewModel: ScoreCompetitionMatchDetailViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemAdapter

    private fun requireBinding(): FragmentScoreCompetitionMatchdetailBinding {
        return viewBinding as FragmentScoreCompetitionMatchdetailBinding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<FragmentScoreCompetitionMatchdetailBinding>(
            inflater,
            R.layout.fragment_score_competition_matchdetail,
            container,
            false
        )
        requireBinding().lifecycleOwner = viewLifecycleOwner
        requireBinding().setToolbarViewModel(viewModel)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, so it never outlives the view it
        // feeds.
        adapter = ItemAdapter(
            tag = logTag,
            viewHolderFactory = MatchDetailViewHolderFactory()
        ).apply {
            // Routes item view taps to onItemClicked below.
            setListener(this@ScoreCompetitionMatchDetailFragment)
        }
        requireBinding().recyclerView.apply {
            adapter = this@ScoreCompetitionMatchDetailFragment.adapter
            // Tells RecyclerView that adapter changes may change its own size, so it does not skip
            // relayout when items change.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Only taps on a MatchDetailItem act; other item types or a null item do nothing. Both ids
     * open the same dialog type under the same tag, built from the home or away events
     * respectively.
     */
    override fun onItemClicked(
        adapter: RecyclerView.Adapter<*>,
        viewId: Int,
        position: Int,
        item: ListItem?
    ) {
        (item as? MatchDetailItem)?.apply {
            if (viewId == R.id.home_soccer_player_events) {
                showDialogIfActive(
                    MatchDetailSoccerPlayerDialogFragment.newInstance(
                        MatchDetailSoccerPlayerDialogFragment.Builder(this.homeSoccerPlayerEvents)
                    ),
                    "MatchDetailSoccerPlayerDialog"
                )
            }
            if (viewId == R.id.away_soccer_player_events) {
                showDialogIfActive(
                    MatchDetailSoccerPlayerDialogFragment.newInstance(
                        MatchDetailSoccerPlayerDialogFragment.Builder(this.awaySoccerPlayerEvents)
                    ),
                    "MatchDetailSoccerPlayerDialog"
                )
            }
        }
    }

    companion object Companion {

    }
}

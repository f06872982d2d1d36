/*
 * Shows a paged ranking list for one GarviVikModel, which must be passed in through newInstance.
 * onCreate reads the model back from the arguments, onCreateView inflates the data-bound layout,
 * and onViewCreated wires the paging adapter to the RecyclerView. The adapter's refresh load state
 * drives the view model's progress flag, an empty-state stub on error, and a refresh trigger on
 * success. When the model's leagueId is 0, a page index observed once from the view model makes
 * scrolling toggle the view model's loading and refreshing flags. Taps on team headers and team
 * rows lead to the predictions result, or to login for users without a named team.
 */
package app.ranking.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflateEmptyState
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.PagingRecyclerAdapter
import app.logging2.AppLog
import app.toolbar.ToolbarFragment
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ranking.viewmodel.RankingChildViewModel
import app.user.UserDetail
import com.lanrirel.domain.exceptions.PagingEmptyListException
import com.lanrirel.ranking.R
import app.ui.binding2.RankingBinding as FragmentRankingChildBinding
import com.lanrirel.ranking.model.GarviVikModel
import ranking.RankingTeamRecyclableView
import ranking.toPredictionsResultUser
import ui.recyclerview.PagingLoadStateAdapter
import ui.recyclerview.SingleItemViewHolderFactory

@AndroidEntryPoint(BaseScreenFragment::class)
class GarviVikRankingFragment: Hilt_GarviVikRankingFragment(), ItemClickListener, ToolbarFragment {

    private val screenName = "Ranking"
    /**
     * Resolves to screenName, so log entries are tagged "Ranking".
     */
    override val logTag get() = getScreenName()
    private lateinit var garviVikKey: String
    private val viewModel: RankingChildViewModel by viewModels()
    lateinit var adapter: PagingRecyclerAdapter
    /**
     * The cast only succeeds after onCreateView has assigned viewBinding, so binding must not be
     * read before then.
     */
    private val binding: FragmentRankingChildBinding get() = viewBinding as FragmentRankingChildBinding
    private lateinit var garviVikModel: GarviVikModel
    private lateinit var linearLayoutManager: LinearLayoutManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be a GarviVikModel stored by newInstance; anything else makes this
        // cast throw.
        garviVikModel = requireArguments().getParcelable<Parcelable>(ARG_PARAM1) as GarviVikModel
        // For a model with leagueId 42 the key becomes "Ranking_42".
        garviVikKey = "${getScreenName()}_${garviVikModel.leagueId}"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This assignment is what the binding getter casts, so it has to happen before the
        // lifecycleOwner and rankingModel lines below.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_child, container, false)
        // Binds LiveData observed by the layout to the view's lifecycle rather than the
        // fragment's, so updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rankingModel = viewModel
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so the view model is
        // notified each time the screen returns to the foreground.
        viewModel.bumpRefreshCounter()
    }

    // This event is triggered soon after onCreateView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each new view, and the fragment itself is registered as its
        // click listener.
        adapter = PagingRecyclerAdapter(getScreenName(), SingleItemViewHolderFactory(), lifecycleScope, 0)
        adapter.setListener(this)

        // Only the source refresh state is inspected, so append and prepend loading never toggle
        // the progress bar.
        adapter.addLoadStateListener { loadState ->
            val refreshState = loadState.source.refresh
            when(refreshState) {
                is LoadState.Loading -> {
                    viewModel.progressBar.value = true
                }

                is LoadState.Error -> {
                    // An empty-list exception, a missing error, or an error without a message all
                    // show default_error; any other error shows its own message.
                    val error = (loadState.source.refresh as? LoadState.Error)?.error
                    val text = error?.let {
                        when (it) {
                            is PagingEmptyListException -> {
                                getString(R.string.default_error)
                            }
                            else -> {
                                it.message ?: getString(R.string.default_error)
                            }
                        }
                    } ?: getString(R.string.default_error)
                    // The safe cast makes this a no-op when the id does not resolve to a ViewStub,
                    // for example after an earlier inflation has replaced it.
                    val stub  = view.findViewById<View>(R.id.emptyStub) as? ViewStub
                    stub?.inflateEmptyState(
                            R.drawable.ic_empty_state,
                            text
                    )
                    viewModel.progressBar.value = false
                }

                else -> {
                    // Only the refresh-trigger call is guarded by the if. The progress bar is
                    // always hidden, but the trigger is set only when the raw adapter already
                    // holds items.
                    viewModel.progressBar.value = false; if (adapter.itemCount > 0)
                    viewModel.setRefreshTrigger(true)
                }
            }
        }
        linearLayoutManager = LinearLayoutManager(context)

        // Both team headers open the predictions result for the current ranking state, and do
        // nothing while that state is null.
        binding.teamLeft.root.setOnSafeClickListener {
            viewModel.getRankingState().value?.let {
                navigateToPredictions(it)
            }
        }



        binding.teamRight.root.setOnSafeClickListener {
            viewModel.getRankingState().value?.let {
                navigateToPredictions(it)
            }

        }


        binding.recyclerView.apply {
            // Inside apply, a bare adapter would resolve to the RecyclerView's property, so the
            // qualifier is needed to reach the field. The RecyclerView gets the wrapped adapter
            // with header and footer, while the field keeps the raw adapter whose itemCount is
            // checked above.
            adapter = this@GarviVikRankingFragment.adapter.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
        }

        if (garviVikModel.leagueId == 0L) {
            // Only the first emitted page index is used. A value of -1 skips the scroll listener
            // and sets refreshing on and loading off.
            viewModel.getPageIndex().observeOnce(viewLifecycleOwner,  {
                it?.let {
                    val targetRow = it
                    if (targetRow != -1) {
                        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                            val first = linearLayoutManager.findFirstVisibleItemPosition()
                            // With targetRow 30, a first visible row of 35 sets loading on and
                            // refreshing off. A last visible row of 20 sets refreshing on and
                            // loading off. A visible range of 25 to 40 turns both off.
                            if (first > targetRow) {
                                viewModel.setLoading(true)
                                viewModel.setRefreshing(false)
                            } else viewModel.setLoading(false)
                            val last = linearLayoutManager.findLastVisibleItemPosition()
                            if (last < targetRow) {
                                viewModel.setRefreshing(true)
                                viewModel.setLoading(false)
                            } else viewModel.setRefreshing(false)
                        }


                    } else {
                        viewModel.setLoading(false)
                        viewModel.setRefreshing(true)
                    }
                }
            })
        }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        // Only RankingTeamRecyclableView rows react to clicks; any other item type, or a null
        // item, is ignored.
        when (item) {
            is RankingTeamRecyclableView -> {
                    // User detail is read once per click, so each tap decides freshly between the
                    // predictions result and login.
                    viewModel.getUserDetail().observeOnce(viewLifecycleOwner, {
                        onUserStateChanged(item, it)
                    })
             }
        }
    }

    private fun getScreenName(): String {
        return screenName
    }

    private fun navigateToPredictions(it: RankingTeamRecyclableView) {
        // Converts the ranking row into a predictions user before handing it to the router.
        router.openPredictionsResult(it.toPredictionsResultUser())
    }

    // Users without a named team are sent to login instead of the predictions result
    private fun onUserStateChanged(recyclableView: RankingTeamRecyclableView, detail: UserDetail) {
       if (detail.hasNamedTeam) {
           when {
               // A talentId of 0 or less leaves the user on this screen and only logs an error.
               recyclableView.talentId > 0L -> navigateToPredictions(recyclableView)
               else -> AppLog.instance.error(
                       getScreenName(),
                       "talent id not valid...cannot navigate to predictions result"
               )
           }
       } else {
           AppLog.instance.info(getScreenName(), "navigating to login")
           router.openLoginWithOptions(true, true)
       }
    }

    companion object RankingFragmentFactory {

        /**
         * newInstance writes the model under this key and onCreate reads it back, so both sides
         * must keep using the same key.
         */
        private const val ARG_PARAM1 = "garvivik"

        @JvmStatic
        fun newInstance(garviVikModel: GarviVikModel) =
            GarviVikRankingFragment().apply {
                arguments = Bundle().apply {
                   // The model is stored as a Parcelable, and onCreate casts it back to
                   // GarviVikModel.
                   putParcelable(ARG_PARAM1, garviVikModel)
                }
            }
    }


}

/*
 * Shows one stage of a competition bracket as a list of matches. The stage comes in through the
 * fragment arguments. A stage whose model is first-transformable reports its vertical scroll
 * offset to a view model shared across the navigation graph. A transformable stage observes that
 * shared model, so it can match the previous stage's scroll position. It also observes a
 * transition value and turns it into an offset or a scale on the bracket rows. Tapping a match
 * opens its detail only when both teams are defined.
 */
package app.score.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.score.R
import com.lanrirel.score.adapter.LinearLayoutManagerAccurateOffset
import app.ui.binding3.ListBaseBinding as FragmentScoreCompetitionBracketChildBinding
import com.lanrirel.score.model.StageModel
import app.ui.score.MatchViewItem
import app.ui.score.ScoreCompetitionMatchBracketRecyclableView
import app.list2.ItemClickListener
import app.list2.ListItem
import app.stages.ExpandableViewHolderFactory
import app.stages.StageAdapter
import score.competition.viewmodel.ScoreCompetitionBracketChildViewModel
import score.competition.viewmodel.ScoreCompetitionBracketParentViewModel
import kotlin.math.abs

class ScoreCompetitionBracketFragment : HiltScoreCompetitionBaseFragment(), ItemClickListener {

    override val logTag: String =  "ScoreCompetitionBracketChild"
    private var stageNumber  = 0
    lateinit var adapter: StageAdapter
    private val bracketViewModel by hiltNavGraphViewModels<ScoreCompetitionBracketParentViewModel>(R.id.nav_graph_score_competition_bracket)
    /**
     * This view model is scoped to this fragment alone. The bracket view model is shared across
     * the nav graph, and that shared one is how stages exchange positions.
     */
    private val stageViewModel by viewModels<ScoreCompetitionBracketChildViewModel>(ownerProducer = { this })

    private val bracketBinding: FragmentScoreCompetitionBracketChildBinding
        get() = viewBinding as FragmentScoreCompetitionBracketChildBinding

    companion object {

        /**
         * The model is stored under "STAGE_MODEL". Both onCreate and stageType read that key and
         * use !!, so an instance created without this factory fails when it starts.
         */
        fun newInstance(stageModel: StageModel) = ScoreCompetitionBracketFragment().apply {

            arguments = Bundle().apply {
                putParcelable("STAGE_MODEL", stageModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            val stageBundleModel = it.getParcelable<StageModel?>("STAGE_MODEL")
            // The stage position is used only to make the adapter's tag unique.
            stageNumber = stageBundleModel!!.position
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding has to be set here before bracketBinding is used, because that getter casts
        // it.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_score_competition_bracket_child, container, false)
        bracketBinding.lifecycleOwner = viewLifecycleOwner
        bracketBinding.setListViewModel(stageViewModel)
        return bracketBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StageAdapter("CompMatchAdapter_$stageNumber", ExpandableViewHolderFactory(), false).apply {
            setListener(this@ScoreCompetitionBracketFragment)
        }
        // Reading stageType here triggers its lazy read of the arguments.
        val layoutManager  = LinearLayoutManagerAccurateOffset(requireContext(), "LMM_$stageType")
        bracketBinding.recyclerView.apply {
            adapter = this@ScoreCompetitionBracketFragment.adapter
            setHasFixedSize(false)
            this.layoutManager  = layoutManager
            // Every scroll event sends the current pixel offset, keyed by stage type, so later
            // stages can align to it.
            if(stageViewModel.stageModel.isFirstTransformable) {
                this@ScoreCompetitionBracketFragment.apply {
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            bracketViewModel.setStagePosition(stageViewModel.stageModel.type, recyclerView.computeVerticalScrollOffset())
                        }
                    })
                }
            }
            // Touches on the list are intercepted while the stage transition is in progress
            val scrollListener = object: RecyclerView.OnItemTouchListener{
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return !scrolling
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }
            addOnItemTouchListener(scrollListener)
            if(stageViewModel.stageModel.isTransformable) {
                // The offset is negated. scrollToPositionWithOffset(0, -y) places item 0 y pixels
                // above the top, which reproduces a scroll of y. For example, y = 240 gives an
                // offset of -240.
                bracketViewModel.getPreviousStagePosition(stageType)?.observe(viewLifecycleOwner, { y ->
                    layoutManager.scrollToPositionWithOffset(0, y * -1)
                })
                // A value of exactly 1f means the transition is finished. Any other value keeps
                // scrolling true. A non-negative value is used as an offset. A negative value
                // becomes a scale of 1 - |value|, so -0.25 gives 0.75.
                bracketViewModel.getStageOffset(stageViewModel.stageModel.type)?.observe(viewLifecycleOwner, { scrolledPercentage ->
                    scrolling = scrolledPercentage != 1f
                    // With no items, the values are stored on the adapter itself rather than on
                    // any row.
                    if(this@ScoreCompetitionBracketFragment.adapter.itemCount == 0){
                        when{
                            scrolledPercentage >= 0f -> this@ScoreCompetitionBracketFragment.adapter.offset = scrolledPercentage
                            else ->{
                                this@ScoreCompetitionBracketFragment.adapter.offset = 0f
                                this@ScoreCompetitionBracketFragment.adapter.scale = 1 - abs(scrolledPercentage)
                            }
                        }
                    }else{
                        // When the transition finishes, the list snaps again to the latest stored
                        // position of the previous stage.
                        if(scrolledPercentage == 1f)
                            bracketViewModel.getPreviousStagePosition(stageType)?.value?.let {y -> layoutManager.scrollToPositionWithOffset(0, y * -1) }
                        when{
                            scrolledPercentage >= 0f -> this@ScoreCompetitionBracketFragment.adapter.data2
                                .filterIsInstance<ScoreCompetitionMatchBracketRecyclableView>()
                                .forEach { r -> r.bracketOffsetTop = scrolledPercentage}
                            else -> {
                                val scale = 1 - abs(scrolledPercentage)
                                this@ScoreCompetitionBracketFragment.adapter.data2
                                    .filterIsInstance<ScoreCompetitionMatchBracketRecyclableView>()
                                    .forEach { r -> r.bracketOffsetBottom = scale}
                            }
                        }
                        // The rows were changed in place, so a full refresh is needed to redraw
                        // them.
                        this@ScoreCompetitionBracketFragment.adapter.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        (item as? MatchViewItem)?.apply {
            // A match with an undefined team does not open any detail.
            if (!match.isAnyTeamUndefined)
                router.openMatchDetail(match)
        }
    }

    /**
     * Starts as true and is changed only by the stage-offset observer.
     */
    var scrolling = true
        private set

    /**
     * LazyThreadSafetyMode.NONE assumes access from the main thread only. requireArguments throws
     * if this is read before arguments are set.
     */
    val stageType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<StageModel?>("STAGE_MODEL")!!.type
    }

}

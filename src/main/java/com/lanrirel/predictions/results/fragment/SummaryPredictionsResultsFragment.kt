/*
 * Shows the prediction results summary screen. The fragment inflates a data-bound list layout,
 * binds it to its view model, and fills a recycler view through a list adapter that reports clicks
 * back to this fragment. An observer on the user detail sends users who lack a named team to
 * login. A tap on the header layout is routed through the current header's routing item. A tap on
 * a list row opens the prediction detail destination, with a bundle whose category and keys depend
 * on the row type.
 */
package com.lanrirel.predictions.results.fragment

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
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.domain.model.PredictionCategory
import app.ui.binding4.MotionListBaseBinding
import app.extensions.setOnSafeClickListener
import ids.LayoutIds
import ids.ViewIds
import app.prediction.items.MatchResultsPredictionsRecyclableView
import app.prediction.items.PredictionHeaderItem
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import ui.recyclerview.SingleItemViewHolderFactory
import app.user.UserDetail
import prediction.results.viewmodel.SummaryPredictionResultsViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class SummaryPredictionsResultsFragment : Hilt_SummaryPredictionsResultsFragment(), ItemClickListener  {

    private val screenTag = "SummaryPredictionsResults"

    override val logTag: String get() = screenTag
    private val viewModel: SummaryPredictionResultsViewModel by viewModels()
    /**
     * Created in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var adapter: ListRecyclerAdapter

    fun getScreenName() = screenTag

    /**
     * Casts the base class's viewBinding on each call, so it is usable only after onCreateView has
     * assigned it.
     */
    private fun resultsBinding(): MotionListBaseBinding = ( viewBinding as MotionListBaseBinding )

    // Users without a named team are sent to the team setup
    private fun handleResultState(userDetail: UserDetail) {
        // The login closes back here once the user has logged in.
        if (!userDetail.hasNamedTeam) router.openLoginWithOptions(goBackOnClose = false, goBackOnLoginSuccessfull = true)
    }

    /**
     * Does nothing when the view model has no header yet or the header has no routing item;
     * otherwise it passes the header's analytics tag under "analyticsTag".
     */
    private fun onLayoutClicked(view: View) { viewModel.header.value?.run {
        routingItem?.let { item ->
            handleRoutingItem.route(getScreenName(), router, item,
                Bundle().apply { putString("analyticsTag", headerItemId.analyticsTag) })
        }
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("predictions_results")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, LayoutIds.resultsPredictionSummary, container, false)
        resultsBinding().apply {
            // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
            // update only while this view is alive.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@SummaryPredictionsResultsFragment.viewModel)
        }
        return resultsBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ListRecyclerAdapter(getScreenName(), SingleItemViewHolderFactory())
        adapter.setListener(this)

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // is not stacked again when the view is recreated.
        viewModel.userDetailLiveData.observe(viewLifecycleOwner) { userDetail -> handleResultState(userDetail) }

        with(resultsBinding().recyclerView) {
            // Qualified with the fragment because inside this with block a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@SummaryPredictionsResultsFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The safe call means no click handling is set if the inflated layout has no header
        // layout.
        view.findViewById<ConstraintLayout>(ViewIds.headerLayout)?.setOnSafeClickListener { onLayoutClicked(it) }
    }

    /**
     * Only the two known row types navigate, and any other item or null is ignored. Header rows
     * open the detail as INITIAL. Match rows open it as DAILY and also pass the row id as
     * "matchId".
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        if (item is PredictionHeaderItem) {
            val bundle = Bundle().apply {
                putSerializable("predictionCategory", PredictionCategory.INITIAL)
                putParcelable("playedPredictionModel", item.prediction)
                putParcelable("user_result", viewModel.getUserResult())
            }
            findNavController().navigate(ViewIds.predictionDetailAction, bundle, router.buildNavOptions())
        } else if (item is MatchResultsPredictionsRecyclableView) {
            val bundle = Bundle().apply {
                putSerializable("predictionCategory", PredictionCategory.DAILY)
                putParcelable("playedPredictionModel", item.predictionModel)
                putParcelable("user_result", viewModel.getUserResult())
                putInt("matchId", item.id)
            }
            findNavController().navigate(ViewIds.predictionDetailAction, bundle, router.buildNavOptions())
        }
    }
}

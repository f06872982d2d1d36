/*
 * Shows the available predictions in a RecyclerView and sends taps to a details screen, to login,
 * or to the header's route. The view model is bound into the data-binding layout. Its playedCount
 * is read as a deadline on the elapsedRealtime clock, and a main-thread handler message at that
 * time calls refresh. Item clicks come back through ItemClickListener from the adapter built in
 * onViewCreated.
 */
package com.lanrirel.predictions.available.fragment

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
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
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.predictions.R
import app.ui.binding4.MotionListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setOnSafeClickListener
import handler.mainHandlerDelegate
import app.predictions.view.InitialPredictionsRecyclableView
import app.predictions.view.MatchPredictionsRecyclableView
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.logging2.AppLog
import ui.recyclerview.SingleItemViewHolderFactory
import app.predictions.viewmodel.AvailablePredictionsViewModel

@AndroidEntryPoint(BaseScreenFragment::class)
class AvailablePredictionsFragment : Hilt_AvailablePredictionsFragment(), ItemClickListener {

    override val logTag = "FRA_AvailablePredictions"
    /**
     * Message code used both to schedule and to cancel the expiry refresh, so the two calls must
     * share this value.
     */
    private val expireWhat = 1

    /**
     * Only valid after onCreateView has assigned viewBinding.
     */
    private val binding get() = viewBinding as MotionListBinding

    private val viewModel: AvailablePredictionsViewModel by viewModels()

    // Refreshes the predictions once their expiry time has been reached
    private val mainLooper: Handler by mainHandlerDelegate { message ->
        if (message.what == expireWhat) {
            AppLog.info(logTag, "WHAT_EXPIRE_TIME")
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("predictions_home")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the lifecycle owner and view model are set on it, and
        // onViewCreated reads binding.recyclerView from it.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_available_predictions, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment registers itself as listener so onItemClicked receives the row taps.
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        adapter.setListener(this)
        binding.recyclerView.apply {
            adapter = this@AvailablePredictionsFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }
        view.findViewById<ConstraintLayout>(R.id.playButton)?.setOnSafeClickListener {
            // Taps before the header has loaded, or on a header without a routing item, do
            // nothing.
            val header = viewModel.header.value ?: return@setOnSafeClickListener
            val routingItem = header.routingItem ?: return@setOnSafeClickListener
            handleRoutingItem.route(logTag, router, routingItem, Bundle().apply {
                putString("analyticsTag", header.headerItemId.analyticsTag)
            })
        }
        viewModel.playedCount.observe(viewLifecycleOwner) {
            if (it != null) {
                // For example, a value of 65000 at an elapsed time of 60000 gives a 5000 ms delay.
                // Null values and times at or before now schedule nothing.
                val duration = it - SystemClock.elapsedRealtime()
                if (it - SystemClock.elapsedRealtime() > 0L) {
                    AppLog.info(logTag, "setting timeout $duration")
                    // Drops any pending refresh so only the latest deadline stays queued.
                    mainLooper.removeMessages(expireWhat)
                    mainLooper.sendEmptyMessageDelayed(expireWhat, duration)
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated; both the recycler view and the click callbacks use it.
     */
    lateinit var adapter: ListRecyclerAdapter

    /**
     * Only the two prediction row types react; any other item, including null, is ignored.
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        when(item) {
            is InitialPredictionsRecyclableView -> {
                AppLog.info(logTag, "navigating to initial prediction. Already played? ${item.getPrediction() != null}")
                findNavController().navigate(
                    R.id.predictionDetailsAction, Bundle().apply {
                        putSerializable("predictionCategory", PredictionCategory.INITIAL)
                        // The played model is added only when the row has one, so a missing key
                        // means the prediction has not been played yet.
                        item.getPrediction()?.let { putParcelable("playedPredictionModel", it) }
                    }, router.buildNavOptions())
            }
            is MatchPredictionsRecyclableView -> {
                // Match details open only while isLoading is true; otherwise the login screen
                // opens instead.
                if (viewModel.isLoading) {
                    AppLog.info(logTag, "navigating to daily prediction for match id ${item.id}. Already played? ${item.getPrediction() != null}")
                    findNavController().navigate(
                        R.id.predictionDetailsAction, Bundle().apply {
                            putSerializable("predictionCategory", PredictionCategory.DAILY)
                            // The details screen gets the match through the row's id, along with
                            // the DAILY category.
                            putInt("matchId", item.id)
                            item.getPrediction()?.let { putParcelable("playedPredictionModel", it) }
                        }, router.buildNavOptions())
                } else {
                    AppLog.info(logTag, "navigating to login")
                    router.openLoginWithOptions(true, true)
                }
            }
            else -> {}
        }
    }
}

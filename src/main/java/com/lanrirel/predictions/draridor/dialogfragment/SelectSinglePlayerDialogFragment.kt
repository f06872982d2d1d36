/*
 * Shows a list of soccer players in a full-frame dialog and hands the tapped player back to the
 * caller through the fragment result API. The caller builds the arguments with newInstance or
 * createArgs. The title labels the toolbar and the info alert, the request key names the result,
 * and predictionId is sent back unchanged. On view creation the wizard's data model is passed once
 * to this dialog's own view model, which the layout is bound to. A tap on a home or away player
 * view sets the result and dismisses the dialog.
 */
package com.lanrirel.predictions.draridor.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.predictions.R
import app.ui.binding4.DetailBindingBase
import dialog.showDialogIfActive
import app.extensions.observeOnce
import app.list2.ItemClickListener
import app.list2.ListItem
import app.list2.ListRecyclerAdapter
import app.model2.SingleChooseSoccerPlayersView
import app.logging2.AppLog
import app.prediction.ui.SoccerPlayerUiModel
import lannerio.PredictionViewHolderFactory
import app.predictions.legend.DrariDorParentViewModel
import app.predictions.legend.SelectSingleViewModel

class SelectSinglePlayerDialogFragment : SelectSinglePlayerDialogBase(), ItemClickListener {

    companion object {

        fun newInstance(title: String, predictionId: Int, requestKey: String, infoDialogDescription: String) =
            SelectSinglePlayerDialogFragment().apply {
                arguments = createArgs(title, predictionId, requestKey, infoDialogDescription)
            }

        fun createArgs(title: String, predictionId: Int, requestKey: String, infoDialogDescription: String) = bundleOf(
            "title" to title,
            "predictionId" to predictionId,
            "requestKey" to requestKey,
            "infoDialogDescription" to infoDialogDescription
        )
    }

    override val logTag = "DF_SelectSingle"
    /**
     * Key given to the info alert, kept apart from the caller's request key held in the arguments.
     */
    private val infoRequestKey = "INFO_REQUEST_KEY"

    /**
     * Scoped to the prediction wizard navigation graph, so the instance is shared across that
     * graph rather than owned by this dialog.
     */
    private val wizardViewModel: DrariDorParentViewModel by hiltNavGraphViewModels(R.id.prediction_wizard_graph)
    lateinit var adapter: ListRecyclerAdapter
    /**
     * Cast of the base class's binding; valid only after onCreateView has assigned it.
     */
    private val dataBinding: DetailBindingBase get() = viewBinding as DetailBindingBase

    /**
     * Fragment-scoped, unlike wizardViewModel; it receives its data model in onViewCreated and
     * backs the layout binding.
     */
    private val predictionViewModel: SelectSingleViewModel by viewModels()

    /**
     * A missing request key falls back to an empty string, and a missing predictionId is read as
     * 0. The result is set before dismiss so it goes out under the caller's key.
     */
    private fun onPlayerPicked(soccerPlayer : SoccerPlayerUiModel) {
        AppLog.instance.info(logTag, "soccerPlayer picked: ${soccerPlayer.name} ${soccerPlayer.id}")
        val requestKey = requireArguments().getString("requestKey") ?: ""
        setFragmentResult(
            requestKey,
            bundleOf(
                "predictionId" to requireArguments().getInt("predictionId"),
                "soccerPlayerId" to soccerPlayer.id
            )
        )
        dismiss()
    }

    /**
     * The alert is shown through the fragment passed in, which is always this dialog; the title is
     * uppercased for the alert only.
     */
    private fun showInfoDialog(context: Fragment) {
        val infoDialog = AlertDialogFragment.newInstance(
            AlertDialogFragment.Builder(
                requestKey = infoRequestKey,
                type = AlertDialogFragment.Type.OK,
                title = requireArguments().getString("title")?.uppercase(),
                message = requireArguments().getString("infoDialogDescription")
            )
        )
        context.showDialogIfActive(infoDialog, "AlertDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
        // Without this, onCreateOptionsMenu is not called and the info action in the toolbar never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_select_single_player, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets the layout's bound observable data update while the
        // view is alive.
        viewBinding = DataBindingUtil.inflate<DetailBindingBase>(inflater, R.layout.dialog_fragment_select_single_player, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setDetailViewModel(predictionViewModel)
        }

        return dataBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onViewCreated closes the dialog instead of navigating up.
            android.R.id.home -> {
                AppLog.instance.info(logTag, "clicked on home back button")
                dismiss()
                true
            }
            R.id.info -> {
                AppLog.instance.info(logTag, "clicked on show info dialog button")
                showInfoDialog(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog's toolbar becomes the activity's support action bar so the menu and up arrow
        // show on it; if the host is not an AppCompatActivity, both setup calls do nothing.
        val toolbar = dataBinding.toolbar
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.title = requireArguments().getString("title") ?: ""

        adapter = ListRecyclerAdapter(logTag, PredictionViewHolderFactory()).also {
            it.setListener(this)
        }

        dataBinding.recyclerView.apply {
            // The qualified this is needed because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@SelectSinglePlayerDialogFragment.adapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Only the first element of the wizard data, the data model, feeds this dialog's list.
        wizardViewModel.getWizardWithPredictions().observeOnce(viewLifecycleOwner) { data ->
            predictionViewModel.setDataModel(data.first)
        }
    }

    /**
     * Only the home and away player views react. Other view ids, items of another type, or a null
     * player on the tapped side are ignored, and a single click can match only one branch.
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {
        val singleChooseSoccerPlayersView: SingleChooseSoccerPlayersView? = item as? SingleChooseSoccerPlayersView
        if (viewId == R.id.homeSoccerPlayer && singleChooseSoccerPlayersView != null) {
            singleChooseSoccerPlayersView.homeSoccerPlayer?.let { soccerPlayer ->
                onPlayerPicked(soccerPlayer)
            }
        }

        if (viewId == R.id.awaySoccerPlayer && singleChooseSoccerPlayersView != null) {
            singleChooseSoccerPlayersView.awaySoccerPlayer?.let { soccerPlayer ->
                onPlayerPicked(soccerPlayer)
            }
        }
    }
}

/*
 * A full-screen dialog lets the user pick several soccer players for one prediction and hands the
 * chosen ids back to the screen that opened it. newInstance packs the prediction id, result key,
 * preselected ids, talent id and info text into the arguments. onViewCreated waits once for the
 * wizard data held by a view model shared across the navigation graph, then starts this screen's
 * own view model with that data and those ids. The action button reads the view model's selected
 * list, shows an alert if it is empty, and otherwise posts it as a fragment result and closes.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrirel.domain.baseui.dialogfragment.AlertDialogFragment
import com.lanrirel.predictions.R
import app.ui.binding4.PlayerListBindingBase
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.list2.ListRecyclerAdapter
import app.logging2.AppLog
import app.predictions.legend.DrariDorParentViewModel
import app.predictions.legend.SelectMultiplePlayerViewModel
import dialog.showDialogIfActive
import ui.recyclerview.SingleItemViewHolderFactory

class SelectMultiplePlayersDialogFragment : SelectMultiplePlayersDialogBase() {

    override val logTag: String = "DF_SelectMulti"

    /**
     * Scoped to this fragment, so the selection state lasts only as long as this dialog.
     */
    private val viewModel by viewModels<SelectMultiplePlayerViewModel>()

    /**
     * Scoped to the prediction_wizard_graph back-stack entry, so it holds the same wizard data
     * that the graph's other screens see.
     */
    private val playersViewModel by hiltNavGraphViewModels<DrariDorParentViewModel>(R.id.prediction_wizard_graph)

    /**
     * Assigned in onViewCreated. Reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: ListRecyclerAdapter

    // The base class holds the binding untyped; this screen always inflates its own layout.
    private val dialogBinding: PlayerListBindingBase
        get() = viewBinding as PlayerListBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setHasOptionsMenu is what makes onCreateOptionsMenu and onOptionsItemSelected run for
        // this fragment.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_select_multiple_players, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewBinding must be assigned here before anything reads dialogBinding, whose getter
        // casts it. attachToRoot is false because the fragment attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate<PlayerListBindingBase>(inflater, R.layout.dialog_fragment_select_multiple_player, container, false)
        // Binds layout LiveData to the view lifecycle, so bound values stop updating once the view
        // is destroyed.
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        dialogBinding.setViewModel(viewModel)
        return dialogBinding.root
    }

    /**
     * Returning true marks the item as handled. Unknown ids fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            AppLog.instance.info(logTag, "clicked on home back button")
            dismiss()
            true
        }
        R.id.action_info -> {
            AppLog.instance.info(logTag, "clicked on show info dialog button")
            showInfoDialog(this@SelectMultiplePlayersDialogFragment)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar becomes the action bar only when the host is an AppCompatActivity. With any
        // other host both casts give null and only the title is set.
        dialogBinding.toolbar.apply {
            (activity as? AppCompatActivity)?.setSupportActionBar(this)
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.select_players_title)
        }
        adapter = ListRecyclerAdapter(logTag, SingleItemViewHolderFactory())
        dialogBinding.recyclerView.apply {
            this.adapter = this@SelectMultiplePlayersDialogFragment.adapter
            this.setHasFixedSize(false)
            this.layoutManager = LinearLayoutManager(requireContext())
        }
        // If selectedList is null, the click only logs. Otherwise the observer decides between the
        // alert and finishing.
        dialogBinding.actionButton.setOnSafeClickListener {
            AppLog.instance.info(logTag, "clicked on chooseBtn")
            viewModel.selectedList?.observe(viewLifecycleOwner) { listOfSoccerPlayers ->
                if (listOfSoccerPlayers.isEmpty()) {
                    AppLog.instance.error(logTag, "list validated is empty...showing data not valid dialog")
                    showDataNotValidDialog(this@SelectMultiplePlayersDialogFragment)
                } else {
                    finishWithSelection(listOfSoccerPlayers)
                }
            }
        }
        // Setup waits for the wizard-wide wizardWithPredictions. Only the first element of the
        // pair, the wizard's data model, is passed on with the ids from the arguments.
        playersViewModel.getWizardWithPredictions().observeOnce(viewLifecycleOwner) { pair ->
            val upcomingRoundPredictions = pair.first
            // A missing array becomes an empty list, and a missing talent id reads as 0. For
            // example, arguments built from listOf(3, 7) give back [3, 7] here.
            val predictionsIds = requireArguments().getIntArray("soccerPlayerIds")?.toList() ?: emptyList()
            val selectedTalentId = requireArguments().getInt("talentSoccerPlayerId")
            viewModel.initialize(upcomingRoundPredictions, predictionsIds, selectedTalentId)
        }
    }

    /**
     * A missing request key becomes an empty key, so the result only reaches a listener registered
     * under that same key. The result is set before dismiss so the caller gets it as the dialog
     * closes.
     */
    private fun finishWithSelection(listOfSoccerPlayers: List<Int>) {
        val resultKey = requireArguments().getString("requestKey")
        setFragmentResult(
            requestKey = resultKey.orEmpty(),
            bundleOf(
                "soccerPlayerIds" to listOfSoccerPlayers,
                "predictionId" to requireArguments().getInt("predictionId")
            )
        )
        dismiss()
    }

    /**
     * An OK-type alert with its own request key and a neutral button, shown on the given fragment.
     */
    private fun showDataNotValidDialog(context: Fragment) {
        val builder = AlertDialogFragment.Builder(
            "DATA_NOT_VALID_REQUEST_KEY",
            AlertDialogFragment.Type.OK,
            getString(R.string.data_not_valid_title),
            getString(R.string.data_not_valid_message),
            cancelable = true,
            neutralButton = getString(R.string.data_not_valid_positive_button)
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    /**
     * The title is the screen title in upper case. The message is the description passed in
     * through createArguments.
     */
    private fun showInfoDialog(context: Fragment) {
        val builder = AlertDialogFragment.Builder(
            "INFO_REQUEST_KEY",
            AlertDialogFragment.Type.OK,
            getString(R.string.select_players_title).uppercase(),
            requireArguments().getString("infoDialogDescription"),
            cancelable = true
        )
        context.showDialogIfActive(AlertDialogFragment.newInstance(builder), "AlertDialogFragment")
    }

    companion object {

        /**
         * These keys must match the ones read in onViewCreated, finishWithSelection and
         * showInfoDialog. "soccerPlayerIds" is stored as an int array and read back with
         * getIntArray.
         */
        fun createArguments(
            predictionId: Int,
            requestKey: String,
            selectedSoccerPlayersIds: IntArray,
            selectedTalentSoccerPlayerId: Int,
            infoDialogDescription: String
        ): Bundle = bundleOf(
            "predictionId" to predictionId,
            "requestKey" to requestKey,
            "soccerPlayerIds" to selectedSoccerPlayersIds,
            "talentSoccerPlayerId" to selectedTalentSoccerPlayerId,
            "infoDialogDescription" to infoDialogDescription
        )

        /**
         * The ids arrive as a List and are turned into an IntArray to fit createArguments, so [3,
         * 7] is stored as an int array holding 3 and 7.
         */
        fun newInstance(
            predictionId: Int,
            requestKey: String,
            selectedSoccerPlayersIds: List<Int>,
            selectedTalentSoccerPlayerId: Int,
            infoDialogDescription: String
        ): SelectMultiplePlayersDialogFragment = SelectMultiplePlayersDialogFragment().apply {
            arguments = createArguments(
                predictionId,
                requestKey,
                selectedSoccerPlayersIds.toIntArray(),
                selectedTalentSoccerPlayerId,
                infoDialogDescription
            )
        }
    }

}

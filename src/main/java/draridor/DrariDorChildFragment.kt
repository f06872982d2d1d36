/*
 * Shows one step of a prediction wizard as a RecyclerView list and turns each user action into
 * PredictionOutput entries stored in the parent view model that all steps share. The step model
 * comes from the fragment arguments. When the view is created, the wizard's data and output models
 * are passed to the child view model, which builds the list. Clicks, number pickers, drag
 * reordering, dialog results and the talent activity result then change adapter.data2 items in
 * place and call wizardViewModel.addPlayedPrediction or addPredictions. Result listeners are
 * registered in onCreate, while the adapter exists only once onViewCreated has run.
 */
package draridor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ids.StringIds
import ids.ViewIds
import ids.LayoutIds
import app.extensions.observeOnce
import app.extensions.setOnSafeClickListener
import app.list2.CheckableItem
import app.list2.ItemClickListener
import app.list2.ItemTouchCallback
import app.list2.ListItem
import app.logging2.AppLog
import app.model2.BestFourPlayerView
import app.model2.ChoicesMadeView
import app.model2.DailyPredictionBestFourTalentBanner
import app.model2.DailyPredictionBestFourTitle
import app.model2.DailyPredictionGuessOutcomeRecyclableView
import app.model2.DailyPredictionGuessResult
import app.model2.GroupTeamTalkBackRecyclableView
import app.model2.GroupTeamsCheckableView
import app.model2.NumberPickerView
import app.model2.PredictionPickerListener
import app.model2.SoccerPlayerCheckableView
import app.model2.TeamCheckableView
import app.draridor.touch.GroupTeamTouchCallback
import app.predictions.legend.DrariDorChildViewModel
import app.predictions.legend.DrariDorParentViewModel
import app.prediction.ui.toLogoItem
import lannerio.PickerListenerAdapter
import lannerio.PredictionViewHolderFactory
import app.ui.binding4.MotionScreenBinding
import app.base.BaseScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionOutputModel.PredictionOutput
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.model.PredictionSign
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.model.SoccerPlayerRole
import com.lanrirel.predictions.draridor.dialogfragment.LegendDialogFragment
import com.lanrirel.predictions.draridor.dialogfragment.ResultPickerDialogFragment
import com.lanrirel.predictions.draridor.dialogfragment.SelectMultiplePlayersDialogFragment
import com.lanrirel.predictions.draridor.dialogfragment.SelectSinglePlayerDialogFragment
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import com.lanrirel.predictions.talentsoccerplayer.activity.TalentSoccerPlayerActivity
import com.shawnlin.numberpicker.NumberPicker
import dialog.showDialogIfActive

/**
 * The fragment is its own ItemTouchCallback, ItemClickListener and PredictionPickerListener, and
 * onViewCreated registers it with the adapter in each role.
 */
@AndroidEntryPoint(BaseScreenFragment::class)
class DrariDorChildFragment : Hilt_DrariDorChildFragment(),
    ItemTouchCallback, ItemClickListener, PredictionPickerListener {

    companion object {
        /**
         * loadStepModel reads the step model back from the "STEP_MODEL" argument; a fragment built
         * without this factory fails on first access to stepModel.
         */
        fun newInstance(stepModel: PredictionStepModel): DrariDorChildFragment {
            val fragment = DrariDorChildFragment()
            val bundle = Bundle()
            bundle.putParcelable("STEP_MODEL", stepModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val logTag = "FRA_PredWizChild"


    /**
     * The child view model belongs to this fragment, but the wizard view model is scoped to the
     * wizard navigation graph, so every step writes into the same instance.
     */
    private val predictionsViewModel by viewModels<DrariDorChildViewModel>()
    private val wizardViewModel by hiltNavGraphViewModels<DrariDorParentViewModel>(ViewIds.wizardNavGraph)

    /**
     * Casts the base class's viewBinding; it is only usable after onCreateView has assigned it.
     */
    private val binding get() = viewBinding as MotionScreenBinding

    /**
     * Loaded on first use, which is onCreate when the request keys are resolved; the lazy has no
     * locking, so it must only be touched from the main thread.
     */
    private val stepModel: PredictionStepModel by lazy(LazyThreadSafetyMode.NONE) { loadStepModel() }

    /**
     * Each key carries the step position, for example "single_player_request_2" for position 2, so
     * a dialog result is delivered only to the step that opened it; the same key is passed into
     * the dialog factories.
     */
    private val singlePlayerRequestKey by lazy(LazyThreadSafetyMode.NONE) { "single_player_request_${stepModel.position}" }
    private val multiplePlayerRequestKey by lazy(LazyThreadSafetyMode.NONE) { "multiple_player_request_${stepModel.position}" }
    private val pickNumberRequestKey by lazy(LazyThreadSafetyMode.NONE) { "pick_number_request_${stepModel.position}" }

    /**
     * Assigned in onViewCreated; adapter callbacks and result handlers that run before that throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: PickerListenerAdapter


    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val talentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTalentActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the fragment rather than the view lifecycle, so a result arriving after
        // the view is recreated still reaches these handlers; reading the keys here forces
        // stepModel to load.
        setFragmentResultListener(singlePlayerRequestKey, ::onSinglePlayerResult)
        setFragmentResultListener(multiplePlayerRequestKey, ::onMultiplePlayersResult)
        setFragmentResultListener(pickNumberRequestKey, ::onPickerResult)

    }


    // --- View creation and lifecycle ---

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in the base class field so the binding getter can cast it back.
        viewBinding = DataBindingUtil.inflate<MotionScreenBinding>(inflater, LayoutIds.fragmentDrariDorChild, container, false)

        binding.apply {
            // With the view lifecycle as owner, LiveData bound in the layout stops updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(predictionsViewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created and replaces the lateinit field.
        adapter = PickerListenerAdapter(tag = logTag, viewHolderFactory = PredictionViewHolderFactory())

        adapter.setItemTouchCallback(this)
        // setListener is overloaded, so the casts choose the click listener and the picker
        // listener overloads.
        adapter.setListener(this as ItemClickListener)
        adapter.setListener(this as PredictionPickerListener)

        binding.recyclerView.apply {
            this@apply.adapter = this@DrariDorChildFragment.adapter

            setHasFixedSize(false)

            layoutManager = LinearLayoutManager(requireContext())

            // Removing the item animator means the many notifyItemChanged calls below redraw rows
            // directly, without change animations.
            itemAnimator = null

        }

        // The drag callback is built around the adapter, and onItemTouchedCompleted saves the
        // order that results from a drag.
        val drawCallBack = GroupTeamTouchCallback(adapter)
        val touchHelper = ItemTouchHelper(drawCallBack)
        touchHelper.attachToRecyclerView(binding.recyclerView)


        // The wizard's data model and output model reach the child view model through
        // applyChoicesPair.
        wizardViewModel.getWizardWithPredictions().observeOnce(viewLifecycleOwner, ::applyChoicesPair)


        // The banner view may be missing from the layout; in that case the safe call skips wiring
        // the click.
        view.findViewById<ConstraintLayout>(ViewIds.bannerLayout)?.setOnSafeClickListener(onSafeClick = ::onBannerClicked)

    }


    /**
     * Dispatches on the clicked item's type. The title case does not return, but no later branch
     * matches that type.
     */
    override fun onItemClicked(adapter: RecyclerView.Adapter<*>, viewId: Int, position: Int, item: ListItem?) {

        if (item is DailyPredictionBestFourTitle) {
            showDialogIfActive(LegendDialogFragment.create(), "LegendDialog")
        }

        // this is a TalkBack case
        if (item is GroupTeamTalkBackRecyclableView) {
            // TalkBack move buttons ask the child view model to move the row; a null result, or
            // any other view id, changes nothing.
            val newList = when (viewId) {
                ViewIds.moveUpButton -> {
                    predictionsViewModel.movePredictionItem(position, isUp = true)
                }
                ViewIds.moveDownButton -> {
                    predictionsViewModel.movePredictionItem(position, isUp = false)
                }
                else -> null
            }

            newList?.let {
                wizardViewModel.addPredictions(it)

                // The refreshed range is the moved row plus its neighbour: above when moving up
                // (for example position 3 up refreshes 2 and 3), below when moving down.
                when (viewId) {
                    ViewIds.moveUpButton -> {
                        adapter.notifyItemRangeChanged(position - 1, 2)
                    }
                    ViewIds.moveDownButton -> {
                        adapter.notifyItemRangeChanged(position, 2)
                    }
                }
            }

            // Returns so the checkable and picker branches below never run for TalkBack rows.
            return
        }

        // these are the general cases
        if (item is TeamCheckableView) {
            // Toggles first, then gathers every checked team id in the list, so the stored output
            // always holds the full current selection and not just the change.
            val prediction = item.prediction
            // handle max number of choices made
            handleChoiceToggle(item, position, prediction.choices)
            // keep track of user choices
            val teamsList = this.adapter.data2
                .filterIsInstance<TeamCheckableView>()
                .filter { it.isChecked }
                .map { it.team.id }
            wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId, prediction.type, teamsList))
        } else if (item is GroupTeamsCheckableView) {
            val prediction = item.prediction
            handleChoiceToggle(item, position, prediction.choices)
            val groupList = this.adapter.data2
                .filterIsInstance<GroupTeamsCheckableView>()
                .filter { it.isChecked }
                .map { it.groupId }
            wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId, prediction.type, groupList))
        } else if (item is SoccerPlayerCheckableView) {
            val prediction = item.prediction
            handleChoiceToggle(item, position, prediction.choices)
            val playersList = this.adapter.data2
                .filterIsInstance<SoccerPlayerCheckableView>()
                .filter { it.isChecked }
                .map { it.soccerPlayer.id }
            wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId, prediction.type, playersList))
        } else if (item is DailyPredictionBestFourTalentBanner) {
            val prediction = item.prediction
            val intent = Intent(requireContext(), TalentSoccerPlayerActivity::class.java)
            intent.putExtra("prediction_id", prediction?.predictionId ?: 0)
            intent.putExtra("soccer_player", item.soccerPlayer)
            intent.putExtra("talent", item.talent)
            talentLauncher.launch(intent)
        } else if (item is BestFourPlayerView) {
            // Rows that already hold a talent do not respond to clicks.
            if (item.talent == null) {
                if (item.isSingleChoice) {
                    showDialogIfActive(SelectSinglePlayerDialogFragment.newInstance(item.sectionTitle,
                        item.prediction?.predictionId ?: 0,
                        singlePlayerRequestKey,
                        item.prediction?.description ?: ""),
                        "DF_SelectSingle")
                } else {
                    // Stops the whole click when there is no output model yet. Otherwise the
                    // dialog opens with the current four picks and the fifth id already selected.
                    val predictionOutModelList = wizardViewModel.getPredictionModel() ?: return
                    item.prediction?.let { prediction ->
                        val predictionOutput = predictionOutModelList.findPredictionById(prediction.predictionId)
                        val bestFive = predictionOutput?.bestFourOutput ?: listOf()

                        showDialogIfActive(
                            SelectMultiplePlayersDialogFragment.newInstance(predictionId = prediction.predictionId,
                                requestKey = multiplePlayerRequestKey,
                                selectedSoccerPlayersIds = bestFive,
                                selectedTalentSoccerPlayerId = predictionOutput?.bestFourFifth ?: 0,
                                infoDialogDescription = prediction.description),
                            "DF_SelectMulti")
                    }
                }
            }
        } else if (item is DailyPredictionGuessResult) {
            // The result picker dialog opens only when touch exploration is on; otherwise this
            // click does nothing here, and values arrive through onPickerValueChanged.
            val accessibilityManager = requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager
            if (accessibilityManager.isTouchExplorationEnabled) {
                val builder = PickerItemsDialogFragment.Builder(requestKey = pickNumberRequestKey,
                    title = getString(StringIds.resultPickerLabel),
                    customNeutralButtonText = getString(android.R.string.ok))

                showDialogIfActive(ResultPickerDialogFragment.newInstance(builder, item.model, viewId),
                    "ResultPicker")
            }
        }

    }


    /**
     * Runs after a picker settles. It first redraws the outcome row, which applySignToPicker may
     * have changed without a refresh.
     */
    override fun onPickerScrollFinished(numberPicker: NumberPicker, item: ListItem, position: Int) {
        val outputIndex = adapter.data2.indexOfFirst { it is DailyPredictionGuessOutcomeRecyclableView }
        if (outputIndex >= 0) {
            adapter.notifyItemChanged(outputIndex)
        }

        if (item is DailyPredictionGuessResult) {
            val model = item.model
            val predictionId: Int
            var result = ""
            when (numberPicker.id) {
                ViewIds.homeFirstHalfPicker, ViewIds.awayFirstHalfPicker -> {
                    predictionId = item.firstHalfPrediction?.predictionId ?: 0
                    // Builds the score text as home-away, for example home 2 and away 1 gives
                    // "2-1", and passes it to the child view model for the matching half.
                    result = "${model.homeResultFirstTime}-${model.awayResultFirstTime}"
                    predictionsViewModel.applyFirstInputResult(result)
                }
                ViewIds.homeFinalPicker, ViewIds.awayFinalPicker -> {
                    predictionId = item.finalScorePrediction?.predictionId ?: 0
                    result = "${model.homeResultSecondTime}-${model.awayResultSecondTime}"
                    predictionsViewModel.applySecondInputResult(result)
                }
            }

        } else {

            // A plain number picker row saves its value into the item only here, once scrolling
            // ends; the stored output was already written during onPickerValueChanged.
            if (item is NumberPickerView) {
                item.value = numberPicker.value
                adapter.notifyItemChanged(position)
            } else {
                adapter.notifyItemChanged(position)
            }
        }

    }


    /**
     * Called for every value change while scrolling, so outputs follow the picker live.
     */
    override fun onPickerValueChanged(adapter: RecyclerView.Adapter<*>,
                                      numberPicker: NumberPicker,
                                      position: Int,
                                      value: Int,
                                      item: ListItem) {

        if (item is DailyPredictionGuessResult) {
            handleResultPick(numberPicker.id, value, item)
        }

        if (item is NumberPickerView) {
            item.prediction?.let { prediction ->
                wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                    prediction.type,
                    listOf(value)))
            }
        }

    }

    /**
     * Passes a copy of the reordered adapter data to the child view model, then replaces this
     * step's outputs in the wizard with the ones the child view model builds from it.
     */
    override fun onItemTouchedCompleted() {
        AppLog.instance.info("onItemTouchedCompleted", "rearranging groups")
        predictionsViewModel.updateList(adapter.data2.toList())
        val outputs = predictionsViewModel.collectPredictionOutputs()
        wizardViewModel.addPredictions(outputs)
    }


    // --- Methods ---

    private fun loadStepModel(): PredictionStepModel {
        // Throws if the argument is missing; newInstance is the only place shown that sets it.
        return requireArguments().getParcelable<PredictionStepModel>("STEP_MODEL")!!
    }

    /**
     * Fills the first four player rows of this prediction in pick order after removing the fifth
     * (talent) id. For example, picks [7, 9, 12] with fifth 9 become [7, 12]: rows 0 and 1 show
     * players 7 and 12, and rows 2 and 3 are cleared. The stored output is then [7, 12, 0, 0, 9].
     */
    private fun handleMultiplePlayersPick(predictionId: Int, listOfSoccerPlayerId: List<Int>) {
        AppLog.instance.info(logTag,
            "handleMultiplePlayersPick predictionId = $predictionId, listOfSoccerPlayerId = $listOfSoccerPlayerId")
        val wizardModel = wizardViewModel.getWizardModel() ?: return
        val bestFourFifthPlayerId = wizardViewModel.getPredictionModel()?.findPredictionById(predictionId)?.bestFourFifth ?: 0
        val modifiedList = listOfSoccerPlayerId.filter { it != bestFourFifthPlayerId }
        // Taken from the first row that has a prediction; with no matching rows it stays null, and
        // nothing is stored or refreshed.
        var predictionType: PredictionType? = null
        val listOfBestFour = adapter.data2.filterIsInstance<BestFourPlayerView>()
            .filter { it.prediction?.predictionId == predictionId }
        listOfBestFour.take(4).forEachIndexed { index, listItem ->
            if (predictionType == null) predictionType = listItem.prediction?.type
            // An index past the end of the picks, or an id unknown to the wizard model, clears
            // that row and sets its points to 0.
            val soccerPlayerId = modifiedList.getOrNull(index) ?: 0
            wizardModel.getSoccerPlayer(soccerPlayerId)?.let { player ->
                listItem.player = player.toLogoItem()
                listItem.setPoints(player.multiplier)
                listItem.setGoalkeeper(player.role == SoccerPlayerRole.GOALKEEPER)
            } ?: run {
                listItem.player = null
                listItem.setPoints(0f)
            }
        }
        predictionType?.let { type ->
            updateMultiplePlayers(predictionId, type, modifiedList)
            adapter.notifyDataSetChanged()

        }

    }

    /**
     * Each picker updates one side of the score and stores the pair as [home, away], using the
     * current model value for the other side. For example, setting the home final score to 3 while
     * away is 1 stores [3, 1].
     */
    private fun handleResultPick(pickerId: Int, value: Int, item: DailyPredictionGuessResult) {
        val model = item.model
        if (pickerId == ViewIds.homeFirstHalfPicker) {
            model.homeResultFirstTime = value
            item.firstHalfPrediction?.let { prediction ->
                wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                    prediction.type,
                    listOf(value, model.awayResultFirstTime)))
            }
        } else if (pickerId == ViewIds.awayFirstHalfPicker) {
            model.awayResultFirstTime = value
            item.firstHalfPrediction?.let { prediction ->
                wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                    prediction.type,
                    listOf(model.homeResultFirstTime, value)))
            }
        } else if (pickerId == ViewIds.homeFinalPicker) {
            model.homeResultSecondTime = value
            item.finalScorePrediction?.let { prediction ->
                wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                    prediction.type,
                    listOf(value, model.awayResultSecondTime)))
            }
            // Only final-score changes update the outcome sign; first-half changes leave it
            // unchanged.
            applySignToPicker(item.model.secondTimeSign)
        } else if (pickerId == ViewIds.awayFinalPicker) {
            model.awayResultSecondTime = value
            item.finalScorePrediction?.let { prediction ->
                wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                    prediction.type,
                    listOf(model.homeResultSecondTime, value)))
            }
            applySignToPicker(item.model.secondTimeSign)
        }
        // Runs after every branch, so the combo output is rebuilt after any score change, even for
        // an unknown picker id.
        updateComboScore()

    }

    /**
     * Combines the first-half and final outputs into the combo prediction, for example [1, 0] +
     * [3, 1] gives [1, 0, 3, 1]. It returns silently if the output model or any of the three
     * predictions is missing.
     */
    private fun updateComboScore() {
        val predictionModel = wizardViewModel.getPredictionModel() ?: return
        val comboOutput = predictionsViewModel.stepModel.listOfPredictions.find { it.type == PredictionType.COMBO_SCORE }
            ?: return
        val firstHalfOutput = predictionModel.setOfPredictions.find { it.type == PredictionType.FIRST_HALF_SCORE }
            ?: return
        val finalOutput = predictionModel.setOfPredictions.find { it.type == PredictionType.FINAL_SCORE }
            ?: return
        wizardViewModel.addPlayedPrediction(PredictionOutput(comboOutput.predictionId,
            comboOutput.type,
            firstHalfOutput.output + finalOutput.output))
    }

    /**
     * Changes the outcome row and stores [sign.code] only when the sign actually differs; it does
     * not refresh the row itself.
     */
    private fun applySignToPicker(sign: PredictionSign) {
        val outputIndex = adapter.data2.indexOfFirst { it is DailyPredictionGuessOutcomeRecyclableView }
        if (outputIndex >= 0) {
            val outputItem = adapter.data2[outputIndex] as? DailyPredictionGuessOutcomeRecyclableView
            outputItem?.let { item ->
                if (item.outcome != sign) {
                    item.outcome = sign
                    item.prediction?.let { prediction ->
                        wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                            prediction.type,
                            listOf(sign.code)))
                    }
                }
            }
        }
    }

    /**
     * Updates every player row that belongs to this prediction. The output is stored even if the
     * wizard model does not know the player id, in which case the row keeps its old player.
     */
    private fun handleSinglePlayerPick(predictionId: Int, soccerPlayerId: Int) {
        AppLog.instance.info(logTag, "handleSinglePlayerPick predictionId = $predictionId, soccerPlayerId = " +
                "$soccerPlayerId")
        adapter.data2.forEachIndexed { index, item ->
            if (item is BestFourPlayerView) {
                val prediction = item.prediction
                if (prediction?.predictionId == predictionId) {
                    // This return leaves handleSinglePlayerPick itself, not just the current item,
                    // because forEachIndexed is inline.
                    val wizardModel = wizardViewModel.getWizardModel() ?: return
                    wizardModel.getSoccerPlayer(soccerPlayerId)?.let { player ->
                        item.player = player.toLogoItem()
                    }
                    adapter.notifyItemChanged(index)
                    wizardViewModel.addPlayedPrediction(PredictionOutput(prediction.predictionId,
                        prediction.type,
                        listOf(soccerPlayerId)))
                }
            }
        }

    }

    /**
     * Waits for the list's next value from the child view model before swapping in the talent
     * player.
     */
    private fun handleTalentSoccerPlayer(predictionId: Int, soccerPlayer: PredictionsFeed.SoccerPlayer) {
        AppLog.instance.info(logTag, "handleTalentSoccerPlayer predictionId = $predictionId, soccerPlayer = " +
                "$soccerPlayer")
        predictionsViewModel.predictionListLiveData.observeOnce(viewLifecycleOwner) { list ->
            replaceTalentPlayer(predictionId, soccerPlayer, list)
        }
    }

    /**
     * Works on a copy of the list. If the talent player already fills one of this prediction's
     * rows, that row is cleared so the player does not appear twice. The banner is then replaced
     * in place by a player row that carries the talent. Because every change is a remove and add
     * at the same index, talentItemIndex stays valid.
     */
    private fun replaceTalentPlayer(predictionId: Int, soccerPlayer: PredictionsFeed.SoccerPlayer, list: List<ListItem>) {
        val newList = list.toMutableList()
        val talentItemIndex = newList.indexOfFirst {
            it is DailyPredictionBestFourTalentBanner && it.prediction?.predictionId == predictionId
        }
        // Without a banner for this prediction, nothing is changed and nothing is stored.
        if (talentItemIndex < 0) return

        val targetItemIndex = newList.indexOfFirst {
            it is BestFourPlayerView
                    && it.prediction?.predictionId == predictionId
                    && it.player?.id == soccerPlayer.soccerPlayerId
        }
        if (targetItemIndex >= 0) {
            val targetItem = newList.removeAt(targetItemIndex) as BestFourPlayerView
            newList.add(targetItemIndex, targetItem.copy(player = null, points = 0f))
        }

        val talentItem = newList[talentItemIndex] as? DailyPredictionBestFourTalentBanner ?: return
        // Cannot be null here: the banner matched only because prediction?.predictionId equalled a
        // non-null id.
        val talentPrediction = talentItem.prediction!!
        val newItem = BestFourPlayerView(player = soccerPlayer.toLogoItem(),
            talent = talentItem.talent,
            points = soccerPlayer.multiplier,
            isGoalkeeper = soccerPlayer.role == SoccerPlayerRole.GOALKEEPER,
            prediction = talentPrediction)
        newList.removeAt(talentItemIndex)
        newList.add(talentItemIndex, newItem)
        updateTalentPlayer(predictionId, talentPrediction.type, soccerPlayer.soccerPlayerId)
        predictionsViewModel.updateList(newList)
    }


    /**
     * getInt returns 0 for a missing key, so both ids must be positive before the pick is applied.
     */
    private fun onSinglePlayerResult(requestKey: String, bundle: Bundle) {
        val predictionId = bundle.getInt("predictionId")
        val soccerPlayerId = bundle.getInt("soccerPlayerId")
        if (predictionId > 0 && soccerPlayerId > 0) {
            handleSinglePlayerPick(predictionId, soccerPlayerId)
        } else {
            AppLog.instance.error(logTag, "single player choice: error on data result. PredictionId = " +
                    "$predictionId; soccerPlayerId = $soccerPlayerId")
        }
    }

    private fun onMultiplePlayersResult(requestKey: String, bundle: Bundle) {
        val predictionId = bundle.getInt("predictionId")
        // A missing list is treated as empty, and an empty result is logged instead of applied.
        val soccerPlayerIds = bundle.getIntegerArrayList("soccerPlayerIds") ?: emptyList<Int>()
        if (predictionId > 0 && soccerPlayerIds.isNotEmpty()) {
            handleMultiplePlayersPick(predictionId, soccerPlayerIds)
        } else {
            AppLog.instance.error(logTag, "single player choice: error on data result. PredictionId = " +
                    "$predictionId; soccerPlayerId = $soccerPlayerIds")
        }
    }

    /**
     * The first value is the wizard data model and the second is the output model; the child view
     * model receives both together.
     */
    private fun applyChoicesPair(pair: Pair<PredictionDataModel, PredictionOutputModel>) {
        predictionsViewModel.setDataModelAndPredictionModel(pair.first, pair.second)
    }

    /**
     * Does nothing until the header LiveData has a value that carries a routing item; the header's
     * analytics tag goes to the route as an argument.
     */
    private fun onBannerClicked(clickedView: View) {
        val headerItem = predictionsViewModel.headerLiveData.value ?: return
        val routing = headerItem.routingItem ?: return
        val arguments = Bundle().apply {
            putString("analyticsTag", headerItem.headerItemId.analyticsTag)
        }
        handleRoutingItem.route(logTag, router, routing, arguments)
    }

    /**
     * The picked item's Bundle carries the picker view id that onItemClicked passed to the dialog,
     * and its name is the chosen number. The name must parse as an Int, or toInt throws.
     */
    private fun onPickerResult(requestKey: String, bundle: Bundle) {
        val pickerItem = bundle.getParcelable<PickerItemsDialogFragment.PickerItem<*>>("DEFAULT_BK")
                ?: return
        val item = pickerItem.item
        if (item is Bundle) {
            val viewId = item.getInt("viewId")
            val value = pickerItem.name.toInt()
            // Applies the value to the first guess-result row, which is where the click that
            // opened the dialog came from.
            val dataItem = adapter.data2.indexOfFirst { it is DailyPredictionGuessResult }
            if (dataItem >= 0) {
                val item = adapter.data2[dataItem] as? DailyPredictionGuessResult
                item?.let {item ->
                    handleResultPick(viewId, value, item)
                }
            }
        }

    }

    /**
     * Only a RESULT_OK with a positive prediction id and a soccer_player extra changes anything.
     */
    private fun onTalentActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val predictionId = result.data?.getIntExtra("prediction_id", 0) ?: 0
            AppLog.instance.info(logTag, "onActivityResult prediction: $predictionId")
            if (predictionId > 0) {
                result.data?.getParcelableExtra<PredictionsFeed.SoccerPlayer>("soccer_player")?.let { player ->
                    handleTalentSoccerPlayer(predictionId, player)
                }
            }
        }
    }


    /**
     * Always builds five slots: up to four picked ids in order, zero-padded, with the existing
     * fifth id kept in slot 4. Ids beyond the fourth are ignored.
     */
    private fun updateMultiplePlayers(predictionId: Int,
                                      predictionType: PredictionType,
                                      listOfSoccerPlayerId: List<Int>) {
        val predictionOutModelList = this.wizardViewModel.getPredictionModel() ?: return
        val bestFourFifth = predictionOutModelList.findPredictionById(predictionId)?.bestFourFifth ?: 0
        val bestFiveList = MutableList(5) { 0 }
        bestFiveList[4] = bestFourFifth
        listOfSoccerPlayerId.forEachIndexed { index, playerId ->
            if (index < 4) {
                bestFiveList[index] = playerId
            }
        }
        this.wizardViewModel.addPlayedPrediction(PredictionOutput(predictionId = predictionId,
            type = predictionType,
            output = bestFiveList))
    }

    /**
     * Keeps the stored first four ids but zeroes the one that equals the new talent, then puts the
     * talent in slot 4. For example, [3, 5, 8, 0, 2] with talent 5 becomes [3, 0, 8, 0, 5].
     */
    private fun updateTalentPlayer(predictionId: Int,
                                   predictionType: PredictionType,
                                   talentSoccerPlayerId: Int) {
        val predictionOutModelList = this.wizardViewModel.getPredictionModel() ?: return
        val bestFive = predictionOutModelList.findPredictionById(predictionId)?.bestFourOutput ?: mutableListOf()
        val bestFiveList = MutableList(5) { 0 }
        bestFiveList[4] = talentSoccerPlayerId
        bestFive.forEachIndexed { index, playerId ->
            if (index < 4 && playerId != talentSoccerPlayerId) {
                bestFiveList[index] = playerId
            }
            if (index == 4) {
                bestFiveList[4] = talentSoccerPlayerId
            }
        }
        this.wizardViewModel.addPlayedPrediction(PredictionOutput(predictionId = predictionId,
            type = predictionType,
            output = bestFiveList))
    }


    /**
     * With one choice, rows act like radio buttons: the first checked row of any checkable type is
     * cleared before the clicked row toggles. With more choices, rows toggle freely while the
     * checked count is under the limit; at the limit only unchecking works. For example, with 3
     * choices and 3 checked, clicking an unchecked row does nothing.
     */
    private fun handleChoiceToggle(item: CheckableItem, position: Int, choices: Int) {
        val checkedIndex = adapter.data2.indexOfFirst { it is CheckableItem && it.isChecked }
        if (choices == 1) {
            if (checkedIndex != position && checkedIndex >= 0) {
                setItemChecked(checkedIndex, false)
            }
            setItemChecked(position, !item.isChecked)
        } else {
            val checkableGroupCount = adapter.data2.count { it is CheckableItem && it.isChecked }
            val choiceMade = adapter.data2.indexOfFirst { it is ChoicesMadeView }
            if (checkableGroupCount < choices) {
                // The increment flag is read before the toggle, so unchecking a row lowers the
                // count and checking raises it.
                incrementChoices(choiceMade, !item.isChecked)
                setItemChecked(position, !item.isChecked)
            } else if (checkableGroupCount == choices && item.isChecked) {
                incrementChoices(choiceMade, false)
                setItemChecked(position, false)
            }
        }
    }


    /**
     * Skips positions outside the list, such as -1 when the step has no ChoicesMadeView. Otherwise
     * it changes the counter and puts a copy back in its slot.
     */
    private fun incrementChoices(position: Int, increment: Boolean) {
        if (position in 0 until adapter.data2.size) {
            val choicesMadeItem = adapter.data2[position] as ChoicesMadeView
            choicesMadeItem.made += (if (increment) 1 else -1)
            adapter.data2[position] = choicesMadeItem.copy()
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Callers pass the clicked row or an index found by a CheckableItem search; a position holding
     * another item type would make the cast throw.
     */
    private fun setItemChecked(position: Int, checked: Boolean) {

        if (position in 0 until adapter.data2.size) {
            val checkableItem = adapter.data2[position] as CheckableItem
            checkableItem.isChecked = checked
            adapter.notifyItemChanged(position)
        }
    }

}

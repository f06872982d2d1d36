/*
 * Drives a multi-step prediction wizard. A strategy chosen from the saved-state category builds
 * the wizard, the editable prediction output and the last saved output. The editable output is
 * kept in the SavedStateHandle, and its LiveData feeds both the step-button state and the
 * wizard/output pair that the screen observes. Edits replace the stored output through
 * addPlayedPrediction or addPredictions, and doSendModel sends it. selectStep does nothing until
 * the wizard model has been posted, so the build has to run before any step can be selected.
 */
package app.predictions.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanrirel.domain.baseui.event.PopupEvent
import app.extensions.combineLatest
import app.extensions.postValueIfChanged
import app.logging2.AppLog
import app.predictions.ui.BuildInitialsPredictionDataModelUseCase
import app.predictions.ui.MatchPredictionDataModelBuilder
import app.predictions.ui.PredictionRefreshUseCase
import app.predictions.ui.PredictionStateSource
import app.predictions.ui.SaveInitialPredictionUseCase
import app.predictions.ui.SendInitialPredictionUseCase
import app.prediction.ui.StepButtonsModel
import app.repository.PredictionRepository
import app.repository.TimeRepository
import app.result.Result
import app.user.UserDetail
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionOutputModel.PredictionOutput
import com.lanrirel.domain.error.HandledErrorTypes
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.domain.widget.StepState
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DrariDorParentViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val saveInitialPrediction: SaveInitialPredictionUseCase,
    private val sendInitialPrediction: SendInitialPredictionUseCase,
    private val deleteInitialPrediction: PredictionRefreshUseCase,
    predictionRepository: PredictionRepository,
    timeRepository: TimeRepository,
    private val userDetail: Flow<UserDetail>
) : BaseViewModel("PredWizParent", viewModelHelper) {

    /**
     * Every read and write of the editable output goes through this key, so a SavedStateHandle
     * write reaches the LiveData from observeSavedModel and both combined streams.
     */
    private val modelKey = "MODEL" // Used for SavedStateHandle key

    val progressBar: IProgressBarHandler by progressBarDelegate()

    /**
     * The navigation arguments must contain "predictionCategory"; the !! throws while the view
     * model is being built if it is absent.
     */
    private val predictionCategory: PredictionCategory =
        state.get<PredictionCategory>("predictionCategory")!!

    private val userDetailLiveData = userDetail.asLiveData()

    private val stepSelection = MutableLiveData<PredictionStepModel>()

    /**
     * The when has no else branch, so its two branches cover every PredictionCategory; adding a
     * category needs a new strategy here.
     */
    private val strategy: PredictionStateSource = when (predictionCategory) {
        PredictionCategory.INITIAL -> BuildInitialsPredictionDataModelUseCase(predictionRepository)
        PredictionCategory.DAILY -> MatchPredictionDataModelBuilder(
            predictionRepository,
            timeRepository
        )
    }

    private fun observeSavedModel(): LiveData<PredictionOutputModel> =
        state.getLiveData<PredictionOutputModel>(modelKey)

    /**
     * Recomputes the button state from the stored output and the selected step. With totalSteps 3,
     * position 0 gives NEXT with back disabled, position 1 gives NEXT with back enabled, and
     * position 2 gives DONE with back enabled.
     */
    private val predictionState = MediatorLiveData<StepButtonsModel>().combineLatest(
        observeSavedModel(),
        stepSelection
    ) { mediator, model, currentStepSelected ->
        val canMoveBackStep = currentStepSelected.position > 0
        val nextStep = if (currentStepSelected.position == currentStepSelected.totalSteps - 1) {
            StepState.DONE
        } else {
            StepState.NEXT
        }

        val isStepFilled = model.isStepFilled(currentStepSelected)

        val output = StepButtonsModel(
            nextStep,
            isStepFilled,
            previousStepEnabled = canMoveBackStep
        )
        mediator.postValueIfChanged(output)
    }

    /**
     * Decides whether a step is complete. The step's first prediction chooses the rule, so every
     * prediction in a step is assumed to share that type.
     */
    private fun PredictionOutputModel.isStepFilled(step: PredictionStepModel): Boolean {
        val predictionModelToTest = step.firstPrediction
        return when (predictionModelToTest.type) {

            // The step counts as filled only when the number of picks equals choices. If choices
            // is 3, two picks are not enough, and a missing output also gives false.
            PredictionType.TEAM, PredictionType.GROUP, PredictionType.PLAYER -> {
                val predicted =
                    setOfPredictions.firstOrNull { output ->
                        output.predictionId == predictionModelToTest.predictionId
                    }
                predicted?.output?.let { it.size == predictionModelToTest.choices } ?: false
            }

            // A null prediction gives false, because null compared with 4 is not equal.
            PredictionType.BEST_FOUR -> {
                val prediction = findPredictionById(predictionModelToTest.predictionId)
                return prediction?.bestFourOutput?.size == 4
            }

            // Unlike the other types, this one checks every prediction in the step, not just the
            // first. An empty listOfPredictions counts as filled.
            PredictionType.MATCH_PLAYER -> {
                // Every prediction of the step must have an output
                for (matchPredictionModel in step.listOfPredictions) {
                    val index =
                        setOfPredictions.indexOfFirst { output -> output.predictionId == matchPredictionModel.predictionId }
                    if (index == -1) return false
                }
                true
            }

            else -> {
                val index = setOfPredictions.indexOfFirst { output ->
                    output.predictionId == predictionModelToTest.predictionId
                }
                return index >= 0
            }
        }
    }

    private val wizardModel = MutableLiveData<PredictionDataModel>()

    /**
     * Pairs the wizard with the current output so the screen can render steps together with the
     * answers already given.
     */
    private val wizardWithPredictions = MediatorLiveData<Pair<PredictionDataModel, PredictionOutputModel>>().combineLatest(
        wizardModel,
        observeSavedModel()
    ) { mediator, prediction, predictionOutput ->

        mediator.postValueIfChanged(
            prediction to predictionOutput
        )
    }

    private val submitResults = MutableLiveData<Result<*>>()

    init {
        collectAppResourcesState()
    }

    /**
     * Starts the build from this BaseViewModel callback, which is registered by
     * collectAppResourcesState in init.
     */
    override suspend fun onResourcesUnavailable() {
        buildDataModel()
    }

    /**
     * Passes the stored output, if any, to the strategy, so edits kept in the SavedStateHandle are
     * given back to it. first suspends until a user whose id is not a placeholder arrives.
     */
    private suspend fun buildDataModel() {
        progressBar.setLoading(true)
        val owner = this

        strategy.observeState(
            statePredictionModel = getPredictionModel(),
            playedPredictionModel = state.get<PredictionOutputModel>("playedPredictionModel"),
            matchId = state.get<Int>("matchId") ?: 0,
            userDetail =
                userDetail.first {
                    !it.isPlaceholderId
                }
        ).collect {
            // Each emission from the strategy is handled on its own. A Success replaces the
            // wizard, the editable output and the baseline, while a Fail only shows a popup.
            when (it) {
                is Result.Success -> {
                    // wizard, prediction model to edit, last saved prediction model
                    val data = it.data!! as Triple<PredictionDataModel, PredictionOutputModel, PredictionOutputModel?>
                    wizardModel.postValueIfChanged(data.first)
                    // Goes through savePredictionModel, so the new output reaches observers
                    // through the SavedStateHandle LiveData.
                    owner.savePredictionModel(data.second)
                    // Baseline for hasUnsavedChanges. A null third value makes that check return
                    // false.
                    owner.savedModel = data.third
                }
                is Result.Fail -> {
                    getEventFlow().emit(PopupEvent(MessagePopup.error(it.describe(owner.getContext()))))
                }
                else -> {}
            }

            // Every emission, success or failure, is forwarded to submitResults and ends loading.
            submitResults.value = it
            progressBar.setLoading(false)
        }
    }

    private var savedModel: PredictionOutputModel? = null

    private var sendJob: Job? = null

    fun getPredictionModel() = state.get<PredictionOutputModel>(modelKey)

    fun getPredictionState(): LiveData<StepButtonsModel> = predictionState

    fun getCurrentStep() = stepSelection.value

    fun getSubmitResultsLiveData(): LiveData<Result<*>> = submitResults

    fun getWizardWithPredictions(): LiveData<Pair<PredictionDataModel, PredictionOutputModel>> =
        wizardWithPredictions

    fun getStepCount() = wizardModel.value?.listOfSteps?.size ?: 0

    fun getWizardModel(): PredictionDataModel? = wizardModel.value

    fun getUserDetailLiveData(): LiveData<UserDetail> = userDetailLiveData

    /**
     * A missing model or baseline counts as no changes. Otherwise the two are compared with !=, so
     * a model that was edited and then restored to equal the baseline also reports none.
     */
    fun hasUnsavedChanges(): Boolean {
        val modelNullOrEqual = getPredictionModel() == null || savedModel == null
        return if (modelNullOrEqual) {
            false
        } else {
            getPredictionModel() != savedModel
        }
    }

    /**
     * @param position index of the step to select
     */
    fun selectStep(position: Int) {
        // An out-of-range position, or a call before the wizard has loaded, is ignored.
        wizardModel.value?.listOfSteps?.getOrNull(position)?.also {
            stepSelection.postValueIfChanged(it)
        }
    }

    /**
     * The deletion runs only for users without a named team. Success(null) is posted in every case
     * once that check completes.
     */
    fun doDeletePossibleSavedModel(): LiveData<Result<*>> {
        val liveData = MutableLiveData<Result<*>>()
        viewModelScope.launch {
            val user = userDetail.first()
            if (!user.hasNamedTeam) {
                deleteInitialPrediction.execute()
            }
            liveData.value = Result.Success(null)
        }
        return liveData
    }

    /**
     * Do send prediction if:
     * --
     * - User is logged in
     * --
     * Don't send any prediction if:
     * --
     * - Send job is still active
     * - Model is null
     */
    fun doSendModel(): LiveData<Result<*>>? {
        // Guard clause against a send still in progress
        if (sendJob?.isActive == true) return null
        // Nothing to send without a prediction model
        val predictionOutputModel = getPredictionModel() ?: return null

        // Each call returns its own LiveData, which receives exactly one result unless the job is
        // cancelled first.
        val liveData = MutableLiveData<Result<*>>()

        sendJob = viewModelScope.launch {
            val user = userDetail.first()
            if (!user.hasNamedTeam) {
                // Launched straight in viewModelScope rather than as a child, so the local save is
                // not tied to sendJob and may still run after sendJob has ended.
                viewModelScope.launch {
                    saveInitialPrediction(predictionOutputModel)
                }
                liveData.value = Result.Fail(HandledErrorTypes.USER_NOT_FOUND)
                return@launch
            }
            // An empty token fails before loading starts, because it is the first value handed
            // to sendInitialPrediction.
            if (user.token.isEmpty()) {
                liveData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            // Loading starts only after both user checks have passed, so the early returns never
            // leave the progress bar on.
            progressBar.setLoading(true)
            val result = sendInitialPrediction(user.token, predictionOutputModel)

            // If sendJob was cancelled during the send, this throws, and the result is never
            // posted.
            ensureActive()

            liveData.value = result
            progressBar.setLoading(false)
        }

        return liveData
    }

    /**
     * Adds the played prediction to the current model, if there is one.
     * If you need to add all - use addPredictions(List<Outputs>)
     *
     */
    fun addPlayedPrediction(predictionPlayed: PredictionOutput) {
        // Example: the current set holds A1 and B1 and the played output is A2. The new set starts
        // with A2, then B1 is added because no entry with its id exists yet, giving A2 then B1.
        getPredictionModel()?.run {
            val newSet = linkedSetOf<PredictionOutput>().apply {
                add(predictionPlayed)
                mergePredictionOutputs(setOfPredictions, this)
            }
            // The new model keeps the category of the current model.
            val newPrediction = PredictionOutputModel(newSet, this.predictionCategory)
            // A new model is saved instead of modifying the current set of predictions
            savePredictionModel(newPrediction)
        }
    }

    /**
     * Adds the list of predictions to the current model, if there is one.
     */
    fun addPredictions(predictions: List<PredictionOutput>) {
        // The incoming outputs are added first, so they win over existing outputs with the same
        // predictionId.
        getPredictionModel()?.run {
            val newSet = linkedSetOf<PredictionOutput>().apply {
                addAll(predictions)
                mergePredictionOutputs(setOfPredictions, this)
            }
            val newPrediction = PredictionOutputModel(newSet, this.predictionCategory)
            // A new model is saved instead of modifying the current set of predictions
            savePredictionModel(newPrediction)
        }
    }

    // New set always prevails on the old set.
    private fun mergePredictionOutputs(
        currentSet: Set<PredictionOutput>,
        newSet: MutableSet<PredictionOutput>
    ) {
        // Matches by predictionId, not by equality, so an old output is dropped whenever the new
        // set already has an entry for that prediction.
        currentSet.forEach { previous ->
            val match = newSet.any { it.predictionId == previous.predictionId }
            if (!match) {
                newSet.add(previous)
            }
        }
    }

    /**
     * Returns true only when the wizard is in the knockout stage and the profile is incomplete. A
     * value that has not loaded yet counts as false.
     */
    fun canSubmit(): Boolean {
        val isKnockoutStage = wizardModel.value?.isKnockoutStage ?: false
        val isProfileIncomplete = userDetailLiveData.value?.isProfileIncomplete ?: false
        return isKnockoutStage && isProfileIncomplete
    }

    /**
     * Writing to the SavedStateHandle updates the LiveData behind observeSavedModel and keeps the
     * output through process recreation.
     */
    private fun savePredictionModel(newModel: PredictionOutputModel) {
        AppLog.info(getTag(), "setPredictionModel $newModel")
        state.set(modelKey, newModel)
    }
}

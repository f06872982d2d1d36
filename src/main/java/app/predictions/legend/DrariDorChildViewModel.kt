package app.predictions.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.menu3.HeaderUseCase
import app.model2.DailyPredictionGuessResult
import app.model2.GroupTeamRecyclableView
import app.model2.GroupTeamTalkBackRecyclableView
import app.predictions.ui.BuildInitialLanneRioUseCase
import app.predictions.ui.LanneRioBuilderImpl
import app.predictions.ui.PredictionPageFactory
import app.toolbar.HeaderUiModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionOutputModel.PredictionOutput
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.domain.model.PredictionCategory
import com.lanrirel.domain.model.PredictionType
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.predictions.draridor.model.PredictionStepModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * One wizard step (DrariDorChildFragment): builds the step's rows from the wizard data and the
 * current outputs, with the page builder of the step's category, and keeps the rows as shown
 * (group order after a drag or a TalkBack move, score-picker highlights).
 */
@HiltViewModel
class DrariDorChildViewModel @Inject constructor(
    state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    initialPages: BuildInitialLanneRioUseCase,
    dailyPages: LanneRioBuilderImpl,
    headerUseCase: HeaderUseCase
) : BaseViewModel("PredWizChild", viewModelHelper) {

    /** The step of this page, from the fragment's "STEP_MODEL" argument. */
    val stepModel: PredictionStepModel = state.get<PredictionStepModel>("STEP_MODEL")!!

    val progressBar: IProgressBarHandler by progressBarDelegate()

    private val pageFactory: PredictionPageFactory = when (stepModel.category) {
        PredictionCategory.INITIAL -> initialPages
        PredictionCategory.DAILY -> dailyPages
    }

    private val predictionList = MutableLiveData<List<ListItem>>()

    val predictionListLiveData: LiveData<List<ListItem>> = predictionList

    val headerLiveData: LiveData<HeaderUiModel> = headerUseCase.observeHeader(
        when (stepModel.category) {
            PredictionCategory.INITIAL -> HeaderItemIdEnum.INITIAL_PREDICTIONS
            PredictionCategory.DAILY -> HeaderItemIdEnum.DAILY_PREDICTIONS
        }
    ).asLiveData()

    private var outputModel: PredictionOutputModel? = null

    private var firstInputResult: String? = null
    private var secondInputResult: String? = null

    /** Builds the rows of this step once the wizard data and the outputs to show are known. */
    fun setDataModelAndPredictionModel(dataModel: PredictionDataModel, predictionModel: PredictionOutputModel) {
        outputModel = predictionModel
        viewModelScope.launch {
            progressBar.setLoading(true)
            predictionList.value = pageFactory.buildItems(predictionModel, dataModel, stepModel)
            progressBar.setLoading(false)
        }
    }

    /** The rows as the list now shows them. */
    fun updateList(list: List<ListItem>) {
        predictionList.value = list
    }

    /**
     * TalkBack move of a group team one place up or down, inside its group: swaps the two rows and
     * returns the group ranking outputs in the new order, or null when the row cannot move.
     */
    fun movePredictionItem(position: Int, isUp: Boolean): List<PredictionOutput>? {
        val list = predictionList.value?.toMutableList() ?: return null
        val other = if (isUp) position - 1 else position + 1
        val item = list.getOrNull(position) as? GroupTeamTalkBackRecyclableView ?: return null
        val otherItem = list.getOrNull(other) as? GroupTeamTalkBackRecyclableView ?: return null
        if (item.predictionId != otherItem.predictionId) return null
        list[other] = item.copy(position = otherItem.position)
        list[position] = otherItem.copy(position = item.position)
        predictionList.value = list
        return collectPredictionOutputs()
    }

    /** Group ranking outputs of this step, the teams of each group in the order shown. */
    fun collectPredictionOutputs(): List<PredictionOutput> {
        val teamsByPrediction = linkedMapOf<Int, MutableList<Int>>()
        predictionList.value.orEmpty().forEach {
            when (it) {
                is GroupTeamRecyclableView -> teamsByPrediction.getOrPut(it.predictionId) { mutableListOf() } += it.team.id
                is GroupTeamTalkBackRecyclableView -> teamsByPrediction.getOrPut(it.predictionId) { mutableListOf() } += it.team.id
                else -> {}
            }
        }
        return teamsByPrediction.map { (predictionId, teamIds) ->
            outputModel?.findPredictionById(predictionId)?.copy(output = teamIds)
                ?: PredictionOutput(
                    predictionId,
                    PredictionType.GROUP_RANKING,
                    teamIds,
                    listOfNotNull(stepModel.listOfPredictions.find { it.predictionId == predictionId }?.rankingValue)
                )
        }
    }

    /** A first-half score ("home-away") was picked: its points pulse when it changed. */
    fun applyFirstInputResult(result: String) {
        if (result == firstInputResult) return
        firstInputResult = result
        highlightGuessResult(firstHalf = true)
    }

    /** A final score ("home-away") was picked: its points pulse when it changed. */
    fun applySecondInputResult(result: String) {
        if (result == secondInputResult) return
        secondInputResult = result
        highlightGuessResult(firstHalf = false)
    }

    private fun highlightGuessResult(firstHalf: Boolean) {
        val list = predictionList.value?.toMutableList() ?: return
        val index = list.indexOfFirst { it is DailyPredictionGuessResult }
        if (index < 0) return
        val item = list[index] as DailyPredictionGuessResult
        list[index] = item.copy(animateGuessFirstTimePoints = firstHalf, animateGuessSecondTimePoints = !firstHalf)
        predictionList.value = list
    }
}

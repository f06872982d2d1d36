/*
 * Tracks the list of stages plus, for every StageType except GROUPS, a horizontal offset and a
 * selected position held as LiveData that the stage screens can share. Both maps are built lazily,
 * with each entry starting at 0. loadStages runs when the base class calls onResourcesUnavailable
 * and clears the progress bar after each emission. getPreviousStagePosition lets a stage watch the
 * position of the type declared just before it in StageType.
 */
package score.competition.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.extensions.postValueIfChanged
import app.list.BuildStageListUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.model.StageType
import com.lanrirel.score.model.StageModel
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlin.math.abs

@HiltViewModel
class ScoreCompetitionBracketParentViewModel @Inject constructor(
  private val state: SavedStateHandle,
  viewModelHelper: ViewModelHelper,
  private val buildStages: BuildStageListUseCase
) : BaseViewModel("ScoreCompetitionBracketParent", viewModelHelper) {

  val progressBar by progressBarDelegate(false)
  /**
   * NONE does no locking, so the first access must not race across threads.
   */
  private val offsetsByStage: MutableMap<StageType, MutableLiveData<Float>> by lazy(LazyThreadSafetyMode.NONE) {
    createOffsetMap()
  }
  private val positionsByStage: MutableMap<StageType, MutableLiveData<Int>> by lazy(LazyThreadSafetyMode.NONE) {
    createPositionMap()
  }

  private val stagesMutable: MutableLiveData<List<StageModel>> = MutableLiveData<List<StageModel>>()

  init {
    collectAppResourcesState()
  }

  val stages: LiveData<List<StageModel>> get() = stagesMutable

  /**
   * Stored in SavedStateHandle under "position", so it survives state restoration; it is null
   * until first set.
   */
  var position: Int?
    get() = state.get<Int>("position")
    set(value) {
      state["position"] = value
    }

  private fun createOffsetMap(): MutableMap<StageType, MutableLiveData<Float>> {
    return StageType.values()
      .filter { it != StageType.GROUPS }
      .associateTo(mutableMapOf()) { it to MutableLiveData(0f) }
  }

  private fun createPositionMap(): MutableMap<StageType, MutableLiveData<Int>> {
    return StageType.values()
      .filter { it != StageType.GROUPS }
      .associateTo(mutableMapOf()) { it to MutableLiveData(0) }
  }

  override suspend fun onResourcesUnavailable() {
    loadStages()
  }

  /**
   * Types missing from the map, which is only GROUPS, get a fresh LiveData. The exact values 0, 1
   * and -1 always go through postValueIfChanged. Any other value is written only when it differs
   * from the current value by more than 0.001: with a current value of 0.5, 0.5004 is dropped and
   * 0.502 is set.
   */
  fun setStageOffset(stageType: StageType, offset: Float) {
    if (offsetsByStage[stageType] == null) {
      offsetsByStage[stageType] = MutableLiveData(offset)
    } else if (offset == 0F || offset == 1F || offset == -1F) {
      offsetsByStage[stageType]?.also {
        it.postValueIfChanged(offset)
      }
    } else if (abs(offsetsByStage[stageType]!!.value!! - offset) > 0.001F) {
      // intermediate offsets are only published when they moved noticeably
      offsetsByStage[stageType]?.also {
        it.value = offset
      }
    }
  }

  /**
   * Unlike offsets, a position for a type absent from the map, such as GROUPS, is silently
   * ignored.
   */
  fun setStagePosition(stageType: StageType, value: Int) {
    positionsByStage[stageType]?.also {
      it.value = value
    }
  }

  fun getStageOffset(stageType: StageType): LiveData<Float>? {
    return offsetsByStage[stageType]
  }

  /**
   * This matches on ordinal minus one, so for a type at ordinal 3 it returns the position of the
   * type at ordinal 2. It yields null for GROUPS, for the first declared constant, and whenever
   * the previous type is GROUPS, since GROUPS has no entry.
   */
  fun getPreviousStagePosition(stageType: StageType): LiveData<Int>? {
    return if (stageType == StageType.GROUPS) {
      null
    } else {
      StageType
        .values()
        .find { it.ordinal == stageType.ordinal - 1 }
        ?.let(positionsByStage::get)
    }
  }

  private suspend fun loadStages() {
    progressBar.setLoading(true)

    buildStages.stageModels().collect { result ->
      if (result is Result.Success<*>) {
        stagesMutable.postValueIfChanged(result.data as List<StageModel>)
      } else if (result is Result.Fail) {
        // A failure publishes an empty list instead of keeping older stages.
        stagesMutable.value = listOf()
      }
      // Loading ends after every emission, whatever its kind.
      progressBar.setLoading(false)
    }
  }
}

/*
 * Expands the competition structure into one `StageModel` per fixture day of every stage, in stage
 * order, on the background dispatcher. Each model gets a running position across all stages and a
 * flag that marks the page to open first. Results that are not a success pass through unchanged.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.repository.CompetitionRepository
import app.result.Result
import com.lanrirel.domain.data.local.model.CompetitionStructure
import com.lanrirel.domain.model.StageType
import com.lanrirel.score.model.StageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import app.coroutines.AppDispatchers

class BuildStageListUseCase @Inject constructor(
    private val context: Context,
    private val competitionRepository: CompetitionRepository
) {
    fun stageModels(): Flow<Result<*>> = competitionRepository.getCompetitionStructure()
        .map { competitionStructureResult ->
            when (competitionStructureResult) {
                is Result.Success<*> -> {
                    // Unchecked cast: the success data must be a `CompetitionStructure`, or this
                    // line throws.
                    val competitionStructure = competitionStructureResult.data as CompetitionStructure
                    val stageModelList = mutableListOf<StageModel>()
                    // The position runs across stage boundaries. A group stage with 3 fixture days
                    // followed by a round of 16 with 2 gives positions 0 to 4, with fixture days
                    // 1, 2, 3, 1, 2.
                    var index = 0
                    competitionStructure.listOfStages.forEach { stage ->
                        repeat(stage.totalFixtureDays) { fixtureDay ->
                            stageModelList.add(
                                stage.stageType.toStageModel(
                                    context,
                                    index,
                                    fixtureDay + 1,
                                    matchesStage(stage.stageType, fixtureDay + 1, competitionStructure),
                                    stage.matchNumbers
                                )
                            )
                            index++
                        }
                    }
                    Result.Success(stageModelList)
                }
                else -> competitionStructureResult
            }
        }.flowOn(AppDispatchers.background())

    // In the group stage the current fixture day is the opening page, otherwise the current stage.
    private fun matchesStage(
        stageType: StageType,
        fixtureDay: Int,
        competitionStructure: CompetitionStructure
    ): Boolean =
        when (competitionStructure.currentStageType) {
            // `fixtureDay` arrives 1-based, because the caller adds 1 to the `repeat` index.
            // Outside the group stage every fixture day of the current stage is flagged, so one
            // with 2 days yields two flagged models.
            StageType.GROUPS -> stageType == StageType.GROUPS && fixtureDay == competitionStructure.currentFixtureDay
            else -> stageType == competitionStructure.currentStageType
        }
}

/*
 * Produces the five tutorial pages as a cold flow that emits one list. Each page pairs an index, a
 * drawable and a string resolved from the injected context. The strings are looked up again each
 * time the flow is collected. Because of flowOn, that work runs on the injected dispatcher, while
 * collectors still receive the list in their own context.
 */
package app.tutorial2

import android.content.Context
import com.lanrirel.tutorial.R
import com.lanrirel.tutorial.model.TutorialPageUIModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class BuildTutorialPagesUseCase @Inject constructor(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    // The second constructor parameter is left at its default value.
    fun buildPages(): Flow<List<TutorialPageUIModel>> = flow {
        val baseFee = TutorialPageUIModel(
            0,
            icon = R.drawable.ic_tutorial_slide_base_fee,
            text = context.getString(R.string.tutorial_slide_base_fee)
        )
        val antiInjury = TutorialPageUIModel(
            1,
            icon = R.drawable.ic_tutorial_slide_anti_injury,
            text = context.getString(R.string.tutorial_slide_anti_injury)
        )
        val injuryGuarantee = TutorialPageUIModel(
            2,
            icon = R.drawable.ic_tutorial_slide_injury_guarantee,
            text = context.getString(R.string.tutorial_slide_injury_guarantee)
        )
        val rankingBonus = TutorialPageUIModel(
            3,
            icon = R.drawable.ic_tutorial_slide_ranking_bonus,
            text = context.getString(R.string.tutorial_slide_ranking_bonus)
        )
        val championshipBonuses = TutorialPageUIModel(
            4,
            icon = R.drawable.ic_tutorial_slide_championships_bonuses,
            text = context.getString(R.string.tutorial_slide_championships_bonuses)
        )
        // The list order follows the indices 0 through 4 given to the pages above.
        val pages = listOf(baseFee, antiInjury, injuryGuarantee, rankingBonus, championshipBonuses)
        // This is the only emission, so the flow completes right after it.
        emit(pages)
    }.flowOn(dispatcher)
}

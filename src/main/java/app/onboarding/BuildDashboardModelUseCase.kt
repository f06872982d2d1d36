/*
 * Turns the talents stream from the player repository into the rows of the talent-choice page.
 * Each Success emission becomes a fresh list: page title, section title, one item per talent, then
 * an end-page marker. Any other Result passes through with only its type parameter recast.
 * Example: three talents with selectedTalentId 2 give six rows, and only the talent with id 2 is
 * checked; an id that matches no talent leaves every item unchecked.
 */
package app.onboarding

import android.content.Context
import app.repository.PlayerRepository
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import app.recyclableview.SectionTitleRecyclableView
import app.onboarding.resources.R
import app.onboarding.view.PageTitleOnBoardingRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.lanrirel.domain.data.local.model.Talent
import javax.inject.Inject

class BuildDashboardModelUseCase @Inject constructor(
    private val context: Context,
    private val playerRepository: PlayerRepository
) {
    fun buildDashboard(selectedTalentId: Long): Flow<Result<List<Any>>> {
        return playerRepository.loadTalentsList().map {
            when (it) {
                is Result.Success -> {
                    val data = (it.data as List<*>).map { talent -> (talent as Talent).toTalentItem(selectedTalentId) }
                    val items = mutableListOf<Any>()
                    items.add(PageTitleOnBoardingRecyclableView(context.getString(R.string.talents_page_title)))
                    items.add(SectionTitleRecyclableView(context.getString(R.string.talents_section_title)))
                    items.addAll(data)
                    items.add(EndPageRecyclableView())
                    Result.Success(items)
                }
                else -> it as Result<List<Any>>
            }
        }
    }
}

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

class BuildDashboardModelUseCase(
    private val context: Context,
    private val playerRepository: PlayerRepository
) {
    /**
     * A Success list is framed as page title, section title, talents, end marker; other results
     * pass through unchanged.
     */
    fun buildDashboard(selectedTalentId: Long): Flow<Result<List<Any>>> {
        return playerRepository.loadTalentsList().map {
            when (it) {
                is Result.Success -> {
                    // Throws if a Success carries null data; an empty list still yields the three
                    // framing items.
                    val data = it.data!!.map { talent -> talent.toTalentItem(selectedTalentId) }
                    val items = mutableListOf<Any>()
                    items.add(PageTitleOnBoardingRecyclableView(context.getString(R.string.talents_page_title)))
                    items.add(SectionTitleRecyclableView(context.getString(R.string.talents_section_title)))
                    items.addAll(data)
                    items.add(EndPageRecyclableView())
                    Result.Success(items)
                }
                else -> it
            }
        }
    }
}

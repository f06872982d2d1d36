/*
 * Maps the competition score menu flow into list items, running on the background dispatcher. Each
 * `ButtonContent` becomes a routing item, in the order received, and an end-page item is appended
 * last. Results that are not a success pass through unchanged.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.model.ButtonContent
import app.repository.MenuRepository
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import app.coroutines.AppDispatchers

class BuildScoreCompetitionMenuUseCase @Inject constructor(
    private val context: Context,
    private val menuRepository: MenuRepository
) {
    fun competitionMenu(): Flow<Result<*>> = menuRepository.getScoreCompetitionMenu()
        .map { navigationResult ->
            when (navigationResult) {
                is Result.Success<*> -> {
                    val buttonContentList = mutableListOf<Any>()
                    (navigationResult.data as List<ButtonContent>?)?.also {
                        it.forEach { buttonContent ->
                            buttonContentList.add(buttonContent.toRoutingItem())
                        }
                        // The end-page item is added only when the data is non-null. Null data
                        // yields an empty successful list.
                        buttonContentList.add(EndPageRecyclableView())
                    }
                    Result.Success(buttonContentList)
                }
                else -> navigationResult
            }
        }.flowOn(AppDispatchers.background())
}

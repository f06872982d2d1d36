/*
 * Maps the score menu flow into menu list items on the background dispatcher. Each `ButtonContent`
 * becomes one item, keeping the repository's order, and no end-page item is added. Results that
 * are not a success pass through unchanged.
 */
package app.list

import javax.inject.Inject
import android.content.Context
import app.model.ButtonContent
import app.repository.MenuRepository
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import app.coroutines.AppDispatchers

class BuildScoreMenuUseCase @Inject constructor(
    private val context: Context,
    private val menuRepository: MenuRepository) {
    fun scoreMenu(): Flow<Result<*>> = menuRepository.getScoreMenu()
        .map { navigationResult ->
            when (navigationResult) {
                is Result.Success<*> -> {
                    // The list stays empty when the success data is null, and an empty list is
                    // still emitted as a success.
                    val buttonContentList = mutableListOf<Any>()
                    (navigationResult.data as List<ButtonContent>?)?.also {
                        it.forEach { buttonContent ->
                            buttonContentList.add(
                                buttonContent.toMenuItem()
                            )
                        }
                    }
                    Result.Success(buttonContentList)
                }
                else -> navigationResult
            }
        }.flowOn(AppDispatchers.background())
}

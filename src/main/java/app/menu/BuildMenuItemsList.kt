/*
 * Maps each result from the repository's menu stream into display rows: a success becomes a logo
 * row, one row per menu model, then a version row, while any other result is emitted as it
 * arrives. flowOn runs both the repository flow and this mapping on the IO dispatcher.
 */
package app.menu

import app.coroutines.AppDispatchers
import app.extensions.getVersionName
import app.list2.ListItem
import app.model.MenuItem as MenuItem2
import app.repository.MenuRepository
import app.result.Result
import android.content.Context
import com.lanrirel.willy.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ui.items.LogoItem
import ui.items.VersionItem

class BuildMenuItemsList @Inject constructor(private val context: Context, private val menuRepository: MenuRepository) {

    fun menuItems(): Flow<Result<*>> = menuRepository.menuItems
            .map { result ->
                when (result) {
                    is Result.Success<*> -> {
                        val items: MutableList<ListItem> = mutableListOf()
                        // The logo always comes first, even when the data is null or empty, so
                        // three menu models give five rows.
                        items.add(LogoItem(R.drawable.logo))

                        (result.data as List<MenuItem2>?)?.forEach {
                            items.add(it.toMenuItem())
                        }

                        items.add(
                                VersionItem(
                                        context.getString(
                                                R.string.version_version_name,
                                                context.getVersionName()
                                        )
                                )
                        )

                        Result.Success(items)
                    }
                    else -> {
                        // Non-success results keep their own type and are not wrapped.
                        result
                    }
                }
            }.flowOn(AppDispatchers.io())

}

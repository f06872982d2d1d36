/*
 * Turns each repository news result into list rows for a screen. A successful result's entries
 * become mapped news items, plus a slim end-page marker when there is at least one. Any other
 * result passes through unchanged. The mapping runs on the default dispatcher.
 */
package app.news

import android.content.Context
import app.coroutines.AppDispatchers
import app.list2.ListItem
import app.model.News
import app.repository.NewsRepository
import app.result.Result
import com.lanrirel.domain.recyclableview.EndPageRecyclableView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class BuildNewsListUseCase @Inject constructor(
    private val context: Context,
    private val newsRepository: NewsRepository
) {

    fun getNewsFlow(): Flow<Result<*>> {
        return newsRepository
            .getNews()
            .map {
                if (it is Result.Success) {
                    // An unchecked cast. A null list yields an empty Success with no end marker.
                    val newsList = it.data as List<News>?
                    val listItems = ArrayList<ListItem>()
                    // One timestamp per emission, so every item's relative time is measured from
                    // the same instant.
                    val now = Calendar.getInstance().timeInMillis

                    // The position is the index in the repository list, so only the first entry
                    // becomes the large item.
                    newsList?.forEachIndexed { position, news ->
                        val newsItem = NewsItemMapper.toNewsItem(news, context, now, position)
                        listItems.add(newsItem)
                    }

                    // Closing item only when there is at least one news entry
                    if (listItems.isNotEmpty()) {
                        val endPageRecyclableView = EndPageRecyclableView(type = EndPageRecyclableView.Type.SLIM)
                        listItems.add(endPageRecyclableView)
                    }
                    Result.Success(listItems)
                } else {
                    it
                }
            }
            .flowOn(AppDispatchers.getDefault())
    }
}

/*
 * Maps one News model to a NewsListItem. Its date is formatted relative to the caller's timestamp,
 * and its size is chosen from its list position.
 */
package app.news

import android.content.Context
import app.extensions.getRelativeTime
import app.list2.ListItem
import app.model.News
import com.lanrirel.news.model.NewsType
import ui.news.NewsListItem
import ui.news.NewsListUiModel

internal object NewsItemMapper {

    /**
     * Only forwards to createNewsItem, which does the work.
     */
    fun toNewsItem(
        news: News,
        context: Context,
        now: Long,
        position: Int
    ): ListItem {
        return createNewsItem(news, context, now, position)
    }

    // The first news entry is shown large, the rest small.
    private fun createNewsItem(
        news: News,
        context: Context,
        now: Long,
        position: Int
    ): ListItem {
        // The date text depends on both context and now, so the same News can render differently
        // from one emission to the next.
        val uiModel = NewsListUiModel(
            news.id,
            news.titolo,
            news.image,
            news.data.getRelativeTime(context, now),
            if (position == 0) NewsType.BIG else NewsType.SMALL,
            news.routingItem
        )
        return NewsListItem(uiModel)
    }
}

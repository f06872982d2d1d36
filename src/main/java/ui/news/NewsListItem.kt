package ui.news

import app.list2.ListItem
import app.list2.ViewHolderFactory
import com.lanrirel.news.model.NewsType
import com.lanrirel.willy.R

/** One news row: the large row for BIG news, the small one for the others. */
data class NewsListItem(val news: NewsListUiModel) : ListItem {

    override fun getViewType(viewHolderFactory: ViewHolderFactory): Int =
        if (news.type == NewsType.BIG) R.layout.item_news_big else R.layout.item_news_small

    override fun getSearchText(): String = news.title
}

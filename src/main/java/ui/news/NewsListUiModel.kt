/*
 * Holds one news list entry as plain values; as a data class, its equality, hashCode and copy
 * cover all six fields.
 */
package ui.news

import com.lanrirel.domain.data.local.model.base.RoutingItem
import com.lanrirel.news.model.NewsType

data class NewsListUiModel(
    val id: Long,
    val title: String,
    val image: String,
    val lastUpdate: String,
    val type: NewsType,
    val routingItem: RoutingItem,
)

/*
 * Immutable news item carrying a title, image, routing target and a Long data value.
 */
package app.model

import com.lanrirel.domain.data.local.model.base.RoutingItem

data class News(
    val id: Long,
    val titolo: String,
    val image: String,
    val routingItem: RoutingItem,
    val data: Long
)

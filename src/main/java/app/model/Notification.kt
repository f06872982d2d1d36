/*
 * Immutable notification record whose routingItem is nullable, so a notification may carry no
 * routing target.
 */
package app.model

import com.lanrirel.domain.data.local.model.base.RoutingItem

data class Notification(
    val id: String,
    val title: String,
    val message: String,
    val date: Long,
    val read: Boolean,
    val type: Int,
    val routingItem: RoutingItem?
)

/*
 * A named menu entry with an optional image and a required routing target.
 */
package app.model

data class MenuItem(
    val name: String,
    val image: com.lanrirel.domain.data.local.model.base.ImageItem?,
    val routingItem: com.lanrirel.domain.data.local.model.base.RoutingItem
)

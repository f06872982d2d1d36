/*
 * Describes a navigation target with a string map of extra parameters.
 */
package com.lanrirel.domain.data.local.model.base

data class RoutingItem(
    val id: RoutingItemIdEnum,
    val data: Map<String, String> = mapOf()
) {
    val link: String?
        get() = data["link"]?.takeIf { it.isNotBlank() }
    val androidAppId: String?
        get() = data["androidAppId"]
    val analyticsTag: String?
        get() = data["analyticsTag"]

    companion object {
        /**
         * Unknown ids resolve to INVALID_ROUTE with empty data. Only REGULATION gets a preset
         * analyticsTag; the lambda's id shadows the Int parameter.
         */
        fun fromId(id: Int) = RoutingItemIdEnum.fromId(id).let { id ->
            when (id) {
                RoutingItemIdEnum.REGULATION -> RoutingItem(
                    id = id,
                    data = mapOf("analyticsTag" to "event_regulation_tap")
                )

                else -> RoutingItem(id = id, data = mapOf())
            }
        }
    }
}

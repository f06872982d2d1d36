/*
 * Immutable header data keyed by an id enum, with optional sponsor, background colors, title and
 * subtitle.
 */
package app.model

data class HeaderItem(
    val id: com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum,
    val sponsorItem: com.lanrirel.domain.data.local.model.base.SponsorItem?, // Puo' essere null
    val backgroundColors: List<com.lanrirel.domain.data.local.model.base.ColorItem>?,
    val title: String?,
    val subtitle: String?

)

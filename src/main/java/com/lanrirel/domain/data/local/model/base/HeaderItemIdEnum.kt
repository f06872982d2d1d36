/*
 * Maps numeric header ids to a navigation icon and an analytics tag. Entries get the default icon
 * and the tag "event_header_adv_tap" unless they override them. fromId returns GENERIC for any
 * unmatched id.
 */
package com.lanrirel.domain.data.local.model.base

import app.res.DefaultResources

enum class HeaderItemIdEnum(
    val id: Int,
    val navigationIcon: Int? = DefaultResources.defaultNavigationIcon,
    val analyticsTag: String? = "event_header_adv_tap"
) {
    GENERIC(0),
    SELECT_TALENT(1, navigationIcon = null),
    MINI_LEAGUES_LIST(2),
    PREDICTIONS_LIST(3),
    INITIAL_PREDICTIONS(4, navigationIcon = null),
    DAILY_PREDICTIONS(5, navigationIcon = null),
    MENU_SCORE(6, navigationIcon = null),
    YOUR_PREDICTIONS_LIST(7),
    MENU_COMPETITIONS(8);

    companion object {
        fun fromId(id: Int) = entries.find { it.id == id } ?: GENERIC
    }
}

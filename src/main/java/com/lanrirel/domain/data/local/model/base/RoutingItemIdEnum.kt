/*
 * Assigns numeric codes to route kinds; the codes skip from 7 to 10, so 8 and 9 match no entry.
 */
package com.lanrirel.domain.data.local.model.base

enum class RoutingItemIdEnum(val id: Int) {
    INVALID_ROUTE(0),
    LINK_IN_APP(1),
    LINK_OUT_APP(2),
    TUTORIAL(3),
    PRIVACY(4),
    REGULATION(5),
    TERMS_AND_CONDITIONS(6),
    PRIVACY_FANTACALCIO(7),
    EDIT_ACCOUNT_DATA(10),
    EDIT_PERSONAL_DATA(11),
    EDIT_PASSWORD(12),
    OTHER_OPERATIONS(13),
    EDIT_FANTACALCIO_FIELDS(14),
    YOUR_PREDICTION_SCORE(15),
    COMPETITION_SCORE_MENU(16),
    COMPETITION_RANKING(17),
    COMPETITION_BRACKET(18),
    COMPETITION_SCORER(19),
    RANKING(20),
    DASHBOARD(21),
    NOTIFICATION_CENTER(22),
    OPEN_APP_OR_STORE(23),
    EDIT_OGURY(24),
    AVAILABLE_PREDICTIONS(25);

    companion object {
        /**
         * The parameter is nullable. Null never equals an entry's id, so fromId(null) returns
         * INVALID_ROUTE, as does fromId(8).
         */
        fun fromId(id: Int?) = entries.find { it.id == id } ?: INVALID_ROUTE
    }
}

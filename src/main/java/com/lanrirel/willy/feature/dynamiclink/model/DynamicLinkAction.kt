/*
 * Maps a link's page-name code to one of four actions through a linear lookup.
 */
package com.lanrirel.willy.feature.dynamiclink.model

enum class DynamicLinkAction(val code: String) {
    ACCOUNT_ACTIVATION("account-activation.html"),
    RESET_PASSWORD("reset-password.html"),
    JOIN_GARVIVIK("join-garvivik.html"),
    CHANGE_EMAIL("change-email.html");

    companion object {
        /**
         * Exact, case-sensitive match against each constant in turn; an unknown code yields null.
         */
        fun fromCode(code: String): DynamicLinkAction? {
            for (i in values()) {
                if (i.code == code) {
                    return i
                }
            }
            return null
        }
    }
}

/*
 * Describes a user message by its text, kind and display form, either toast or snackbar. The error
 * and success factories fill in the type and default the layout.
 */
package com.lanrirel.domain.baseui.event

data class MessagePopup(
    val text: String,
    val type: Type,
    val layoutFamily: LayoutFamily
) {
    companion object {
        fun error(
            text: String,
            layoutFamily: LayoutFamily = defaultLayoutFamily
        ) = MessagePopup(text, Type.ERROR, layoutFamily)

        fun success(
            text: String,
            layoutFamily: LayoutFamily = defaultLayoutFamily
        ) = MessagePopup(text, Type.SUCCESS, layoutFamily)
    }

    enum class LayoutFamily {
        TOAST,
        SNACKBAR
    }

    enum class Type {
        SUCCESS,
        INFO,
        ERROR
    }
}

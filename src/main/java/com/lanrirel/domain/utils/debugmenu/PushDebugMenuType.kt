/*
 * Lists the debug-menu push options, each with the title shown for it.
 */
package com.lanrirel.domain.utils.debugmenu

enum class PushDebugMenuType(val title: String) {
    DASHBOARD(title = "Push dashboard"),
    AVAILABLE_PREDICTION(title = "Push available pred."),
    COMPETITION_SCORE_MENU(title = "Push competition score menu"),
    YOUR_PREDICTION_SCORE(title = "Push your prediction score")
}

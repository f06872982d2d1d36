package com.lanrirel.ranking.fragment

import routing.Router

/**
 * What the extra tab of the ranking (tagged goToGarviVikTag) opens. A player without a named team
 * is sent to login (show); a player with one goes on to his mini leagues (hide: nothing to ask),
 * or first to the talent choice while enabled (a named team with no talent yet).
 */
class GarviVikTabController(private val router: () -> Router) {

    private var isEnabled = false

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun show(goBackOnClose: Boolean, goBackOnLoginSuccess: Boolean) {
        router().openLoginWithOptions(goBackOnClose, goBackOnLoginSuccess)
    }

    fun hide() {
        if (isEnabled) router().navigateToTalentSelection(true) else router().openGarviVik()
    }
}

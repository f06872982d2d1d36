/*
 * Wraps one action id as argument-free NavDirections, used by the score menu's competition entry.
 */
package com.lanrirel.score.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ViewIds

internal class ScoreSecondaryRoutes {
    companion object {
        fun fourthRoute(): NavDirections = ActionOnlyNavDirections(ViewIds.actionFourthRoute)
    }
}

/*
 * Wraps three action ids from ViewIds as argument-free NavDirections for a NavController to
 * follow; each call creates a new instance.
 */
package com.lanrirel.score.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ViewIds

internal class ScoreNavRoutes {
    companion object {
        fun firstRoute(): NavDirections = ActionOnlyNavDirections(ViewIds.actionFirstRoute)
        fun secondRoute(): NavDirections = ActionOnlyNavDirections(ViewIds.actionSecondRoute)
        fun thirdRoute(): NavDirections = ActionOnlyNavDirections(ViewIds.actionThirdRoute)
    }
}

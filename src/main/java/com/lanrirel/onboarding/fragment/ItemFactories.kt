/*
 * Builds argument-free navigation directions for two actions; each call wraps a fixed action id in
 * a new ActionOnlyNavDirections.
 */
package com.lanrirel.onboarding.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import onboarding.R

// Navigation directions leaving the talent screen.
class ItemFactories {
    companion object {
        fun createPrimary(): NavDirections = ActionOnlyNavDirections(R.id.action_primary)
        fun createSecondary(): NavDirections = ActionOnlyNavDirections(R.id.action_secondary)
    }
}

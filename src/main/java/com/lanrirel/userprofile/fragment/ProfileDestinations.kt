/*
 * Wraps six destination ids as action-only NavDirections, which carry no arguments, so callers can
 * pass them straight to a NavController.
 */
package com.lanrirel.userprofile.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrirel.userprofile.R

class ProfileDestinations {
    companion object{
        /**
         * Each call returns a new instance holding just the id, so navigating with it adds no
         * Bundle arguments.
         */
        fun getDestinationOne(): NavDirections = ActionOnlyNavDirections(R.id.destination_one)
        fun getDestinationTwo(): NavDirections = ActionOnlyNavDirections(R.id.destination_two)
        fun getDestinationThree(): NavDirections = ActionOnlyNavDirections(R.id.destination_three)
        fun getDestinationFour(): NavDirections = ActionOnlyNavDirections(R.id.destination_four)
        fun getDestinationFive(): NavDirections = ActionOnlyNavDirections(R.id.destination_five)
        fun getDestinationSix(): NavDirections = ActionOnlyNavDirections(R.id.destination_six)
    }
}

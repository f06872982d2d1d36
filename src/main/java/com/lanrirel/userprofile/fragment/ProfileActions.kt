/*
 * Exposes the edit-profile navigation action as a NavDirections value, built anew on each read of
 * destination.
 */
package com.lanrirel.userprofile.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanrirel.userprofile.R

class ProfileActions {
    companion object{
        val destination: NavDirections get() = ActionOnlyNavDirections(R.id.action_edit_profile)
    }
}

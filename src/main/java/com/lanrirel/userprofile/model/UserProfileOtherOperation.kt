/*
 * Two constants naming the profile operations LOGOUT and DELETE_ACCOUNT.
 */
package com.lanrirel.userprofile.model

enum class UserProfileOtherOperation {
    LOGOUT,
    DELETE_ACCOUNT
}

/*
 * Builds a logout property delegate typed for a particular ViewModel.
 */
package app.menu3

import androidx.lifecycle.ViewModel

fun <R : ViewModel> createLogoutDelegate(logout: LogoutUseCase): LogoutDelegate<R> {
    return LogoutDelegate(logout)
}

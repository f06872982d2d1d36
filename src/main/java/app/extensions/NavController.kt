/*
 * Navigates only if the current destination declares the action; otherwise, including when there
 * is no current destination, it logs an error and does not call navigate.
 */
package app.extensions

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController.navigateSafely(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions, navOptions)
    } else {
        Log.e("NavController", "Navigazione non effettuata: azione ${directions.actionId} non trovata")
    }
}

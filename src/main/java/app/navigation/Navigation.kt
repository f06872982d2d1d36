/*
 * Lets a lazily held NavController be read as a property. Reading it forces the lazy on first
 * access.
 */
package app.navigation

import androidx.navigation.NavController

val Lazy<NavController>.navController: NavController
    get() = resolveNavController(this)

private fun resolveNavController(lazy: Lazy<NavController>): NavController {
    return lazy.value
}

package app.navigation

import androidx.navigation.c_2

/**
 * Reading this forces the lazy value, creating it on first access.
 */
val Lazy<c_2>.navController: c_2
    get() = resolveNavController(this)

private fun resolveNavController(lazy: Lazy<c_2>): c_2 {
    return lazy.value
}

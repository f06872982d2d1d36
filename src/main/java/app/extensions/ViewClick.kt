package app.extensions

import android.view.View

/**
 * Sets a SafeClickListener preventing repeated clicks
 *
 * @param intervalMillis minimum interval between clicks
 * @param onSafeClick receiver called on safe button click event
 */
fun View.setOnSafeClickListener(intervalMillis: Int = 1000, onSafeClick: (View) -> Unit) {
    // Replaces any existing click listener, and each call starts a fresh timer of its own.
    setOnClickListener(
        SafeClickListener(
            intervalMillis
        ) { onSafeClick(it) }
    )
}

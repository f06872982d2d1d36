package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Applies the View.VISIBLE flag to a view
 */
fun View.show() {
    // Skips the assignment when the view is already in that state.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Applies the View.INVISIBLE flag to a view
 */
fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Applies the View.GONE flag to a view
 */
fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Hides the keyboard
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token; a view not attached to a window has none, and the keyboard is
    // not hidden.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

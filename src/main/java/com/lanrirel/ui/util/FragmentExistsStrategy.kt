/*
 * Declares three named strategy constants with no behavior attached here.
 */
package com.lanrirel.ui.util

enum class FragmentExistsStrategy {
    IGNORE, ABORT, REPLACE
}

package com.lanrirel.domain.baseui

/** A screen of the bottom bar; reselecting its item calls onReselected, true when it handled it. */
interface TopLevelScreen {
    fun onReselected(): Boolean
}

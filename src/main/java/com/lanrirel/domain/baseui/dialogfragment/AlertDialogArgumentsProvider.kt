/*
 * Supplies a fragment's arguments Bundle as a function, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class AlertDialogArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

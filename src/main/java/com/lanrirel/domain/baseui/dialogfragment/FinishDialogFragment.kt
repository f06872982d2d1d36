/*
 * Defines an alert dialog fragment whose click listener closes the host activity; newInstance puts
 * the given builder into the fragment arguments under the key "builder".
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.content.DialogInterface
import androidx.core.os.bundleOf

internal class FinishDialogFragment : AlertDialogFragment() {

    override val onClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            finishActivity(this, dialog, which)
        }

    companion object {

        private fun finishActivity(
            dialogFragment: FinishDialogFragment,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // The pressed button is ignored, so every click finishes the activity; if the fragment
            // has no activity, nothing happens.
            dialogFragment.activity?.finish()
        }

        fun newInstance(builder: AlertDialogFragment.Builder) = FinishDialogFragment().apply {
            arguments = bundleOf("builder" to builder)
        }
    }
}
